/*
 * Thread-safe registry and lookup of flows by flow id, backed by a ConcurrentHashMap. Registering
 * a second flow with the same id replaces the first. A null id or key throws a
 * NullPointerException, because ConcurrentHashMap rejects null keys.
 */
package com.gardelix.foolflow.flow;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultFlowContext implements FlowContext, FlowRegistry {

    Map<String, Flow> store = new ConcurrentHashMap<>();

    @Override
    public Flow getFlow(String key) {
        return store.get(key);
    }

    @Override
    public void register(Flow flow) {
        store.put(flow.getId(), flow);
    }

    @Override
    public void remove(String key) {
        store.remove(key);
    }
}
