/*
 * One transition. When the engine is asked for this action at the node whose id equals form, it
 * moves to target. The engine compares the requested action with this one using equals. When the
 * executor is set, the engine calls it with the context, the origin node, the resolved target node
 * and this line. When it is null, the engine returns a completed result without calling anything.
 */
package com.gardelix.foolflow.flow;

import com.gardelix.foolflow.action.ActionExecutor;

public class Line<S, A> {

    /**
     * 动作
     */
    A action;

    /**
     * 原节点
     */
    S form;

    /**
     * 目标节点
     */
    S target;

    String name;

    /**
     * Raw type, so any executor fits regardless of the type arguments.
     */
    private ActionExecutor actionExecutor;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public A getAction() {
        return action;
    }

    public void setAction(A action) {
        this.action = action;
    }

    public ActionExecutor getActionExecutor() {
        return actionExecutor;
    }

    public void setActionExecutor(ActionExecutor actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    public S getForm() {
        return form;
    }

    public void setForm(S form) {
        this.form = form;
    }

    public S getTarget() {
        return target;
    }

    public void setTarget(S target) {
        this.target = target;
    }
}
