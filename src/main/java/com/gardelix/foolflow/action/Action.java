/*
 * Holds one step request for the engine: the flow to use, the node id to start from, the action to
 * match against that node's lines, and a context passed through to the executor.
 * DefaultFlowEngineImpl.work(Action) reads these four fields and runs the step with them.
 */
package com.gardelix.foolflow.action;

import com.gardelix.foolflow.flow.Flow;

public class Action<S, A> {

    Flow<S,A> flow;

    S from;

    A action;

    ActionContext actionContext;

    public S getFrom() {
        return from;
    }

    public void setFrom(S from) {
        this.from = from;
    }

    public A getAction() {
        return action;
    }

    public void setAction(A action) {
        this.action = action;
    }

    public ActionContext getActionContext() {
        return actionContext;
    }

    public void setActionContext(ActionContext actionContext) {
        this.actionContext = actionContext;
    }

    public Flow<S, A> getFlow() {
        return flow;
    }

    public void setFlow(Flow<S, A> flow) {
        this.flow = flow;
    }

    /**
     * Fills a new Action through its setters. The flow parameter is the raw Flow type, so a flow
     * with other type arguments is accepted without a compile error. The context may be null; the
     * engine passes it on unchanged.
     */
    public static <S,A> Action<S,A> build(Flow flow, S from, A action,ActionContext actionContext) {
        Action<S,A> result = new Action<>();
        result.setAction(action);
        result.setFlow(flow);
        result.setFrom(from);
        result.setActionContext(actionContext);
        return result;
    }
}
