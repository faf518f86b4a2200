package com.gardelix.foolflow.action;

import com.gardelix.foolflow.flow.Line;
import com.gardelix.foolflow.flow.Node;

/**
 * Runs the side effect of a line when its action fires; the engine returns its result unchanged.
 */
public interface ActionExecutor<S,A> {

    /**
     * @param context 上下文
     * @param from   当前节点
     * @param target 目标节点 根据line的action确定的目标节点
     * @param line 当前行
     * @return 执行结果
     */
    ActionResult execute(ActionContext context, Node<S> from, Node<S> target, Line<S,A> line);
}
