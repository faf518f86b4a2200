package com.gardelix.foolflow.engine;

import com.gardelix.foolflow.action.Action;
import com.gardelix.foolflow.action.ActionContext;
import com.gardelix.foolflow.action.ActionResult;
import com.gardelix.foolflow.flow.Flow;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Entry point for moving a flow from a node by an action; S is the node id type, A the action
 * type.
 */
public interface FlowEngine {

    /**
     * 执行操作
     *
     * @param currentNode 当前节点
     * @param action      要执行的操作
     * @param <S>         节点ID类型
     * @param <A>         操作枚举类型
     */
    <S, A> ActionResult<S> work(Flow<S, A> flow, S currentNode, A action);


    /**
     * 执行操作
     *
     * @param currentNode 当前节点
     * @param action      要执行的操作
     * @param <S>         节点ID类型
     * @param <A>         操作枚举类型
     */
    <S, A> ActionResult<S> work(Flow<S, A> flow, S currentNode, A action, ActionContext context);


    /**
     * 执行操作
     *
     * @param flowId      流程标识
     */
    <S, A> ActionResult work(String flowId, S currentNode, A action, ActionContext context);

    /**
     * 执行操作
     *
     * @param flowId      流程标识
     */
    <S, A> ActionResult work(String flowId, S currentNode, A action);

    /**
     * 执行操作
     */
    <S, A> ActionResult<S> work(Action<S, A> action);

    /**
     * 执行操作
     */
    <S, A> List<ActionResult<S>> work(List<Action<S, A>> actions, ExecutorService workExecutor);

    /**
     * 执行操作
     */
    <S, A> List<ActionResult<S>> work(List<Action<S, A>> actions);


}
