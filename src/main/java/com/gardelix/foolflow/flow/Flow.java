/*
 * A flow id plus a map from node id to node. The lines hang off each node. getNode requires
 * setNodes to have been called first, which FlowBuilder.build() does.
 */
package com.gardelix.foolflow.flow;

import java.util.Map;

public class Flow<S, A> {

    private String id;

    private Map<S, Node<S>> nodes;

    public Node<S> getNode(S nodeId) {
        return nodes.get(nodeId);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Map<S, Node<S>> getNodes() {
        return nodes;
    }

    public void setNodes(Map<S, Node<S>> nodes) {
        this.nodes = nodes;
    }
}
