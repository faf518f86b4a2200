/*
 * Read-only lookup of a flow by its id.
 */
package com.gardelix.foolflow.flow;

public interface FlowContext {

    Flow getFlow(String key);
}
