/*
 * Adds or removes flows keyed by their id.
 */
package com.gardelix.foolflow.flow;

public interface FlowRegistry {

    void register(Flow flow);

    void remove(String key);
}
