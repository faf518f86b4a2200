/*
 * Immutable-status result of one engine step, made through the completed or failed factories. A
 * completed result holds a target node and a null error. A failed result holds an error and a null
 * target. Status and context are final, but the setters can still change the target and error
 * afterwards.
 */
package com.gardelix.foolflow.action;

import com.gardelix.foolflow.flow.Node;

public class DefaultActionResult<S> implements ActionResult<S> {

    private final ActionStatus status;

    private final ActionContext actionContext;

    /**
     * Set only by the error constructor or setError; null on completed results.
     */
    private Throwable error;

    /**
     * Set only by the target constructor or setTarget. It is null on failed results, and also on
     * completed ones whose line named a node missing from the flow.
     */
    private Node<S> target;

    public DefaultActionResult(ActionStatus status, ActionContext actionContext, Node<S> target) {
        this.status = status;
        this.actionContext = actionContext;
        this.target = target;
    }

    public DefaultActionResult(ActionStatus status, ActionContext actionContext, Throwable error) {
        this.status = status;
        this.actionContext = actionContext;
        this.error = error;
    }

    /**
     * Used by the engine when a matching line has no executor.
     */
    public static <S> ActionResult<S> completed(ActionContext actionContext, Node<S> target) {
        return new DefaultActionResult<S>(ActionStatus.COMPLETED, actionContext, target);
    }

    /**
     * The engine passes an ActionNotFoundException here when no line of the node matches the
     * action.
     */
    public static <S> ActionResult<S> failed(ActionContext actionContext, Throwable throwable) {
        return new DefaultActionResult<S>(ActionStatus.FAILED, actionContext, throwable);
    }


    @Override
    public ActionStatus getStatus() {
        return status;
    }

    @Override
    public Node<S> getTarget() {
        return target;
    }

    public void setTarget(Node<S> target) {
        this.target = target;
    }

    @Override
    public ActionContext getActionContext() {
        return actionContext;
    }

    @Override
    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
