/*
 * Outcome of one step: status, target node, error and context.
 */
package com.gardelix.foolflow.action;

import com.gardelix.foolflow.flow.Node;

public interface ActionResult<S> {

    ActionStatus getStatus();

    Node<S>  getTarget();

    Throwable getError();

    ActionContext getActionContext();
}
