/*
 * Collects nodes and lines in lists, then build() links them into a Flow. Nodes are keyed by id in
 * a HashMap, and each line is appended to its origin node's line list. Every line's origin id must
 * be added as a node before build(), because lines are resolved only at that point. Each build()
 * call reuses the same Node objects.
 */
package com.gardelix.foolflow.builder;

import com.gardelix.foolflow.action.ActionExecutor;
import com.gardelix.foolflow.flow.Flow;
import com.gardelix.foolflow.flow.Line;
import com.gardelix.foolflow.flow.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FlowBuilder<S, A> {


    private String id;

    private List<Node<S>> nodes = new ArrayList<>();

    private List<Line<S, A>> lines = new ArrayList<>();

    /**
     * Without a call to id(...), the flow gets a random UUID string.
     */
    public FlowBuilder() {
        this.id = UUID.randomUUID().toString();
    }

    public FlowBuilder<S, A> id(String id) {
        this.id = id;
        return this;
    }

    public FlowBuilder<S, A> addNode(S nodeId, String nodeName) {
        Node<S> node = new Node<>();
        node.setId(nodeId);
        node.setName(nodeName);
        node.setLines(new ArrayList<>());
        nodes.add(node);
        return this;
    }

    /**
     * The target id is stored without being checked against the nodes. The engine later resolves
     * it with getNode, so an unknown target becomes a null target node.
     */
    public FlowBuilder<S, A> addLine(S from, S target, A action, String name, ActionExecutor actionExecutor) {
        Line<S, A> line = new Line<>();
        line.setForm(from);
        line.setTarget(target);
        line.setName(name);
        line.setAction(action);
        line.setActionExecutor(actionExecutor);
        lines.add(line);
        return this;
    }


    /**
     * The returned flow shares nodeMap and the Node objects with this builder. If build is called
     * twice, the lines are appended to the same nodes again.
     */
    public Flow<S, A> build() {
        Flow<S, A> flow = new Flow<>();
        flow.setId(id);
        Map<S, Node<S>> nodeMap = new HashMap<>();
        flow.setNodes(nodeMap);
        if (nodes.size() > 0) {
            for (Node<S> node : nodes) {
                // Duplicate node ids keep the last node added, so the lines attach only to that
                // node.
                nodeMap.put(node.getId(), node);
            }
        }

        if (lines.size() > 0) {
            for (Line<S, A> line : lines) {
                // The line's origin must be a known node id; otherwise from is null and getLines()
                // throws a NullPointerException.
                Node<S> from = nodeMap.get(line.getForm());
                from.getLines().add(line);
            }
        }
        return flow;
    }


}
