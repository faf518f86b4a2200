/*
 * Mutable holder for one flow node: an id of type S, a display name and the node's outgoing lines,
 * read and set through plain accessors.
 */
package com.gardelix.foolflow.flow;

import java.util.List;

/**
 * Node of a flow, holding its outgoing lines.
 */
public class Node<S> {

    S id;

    String name;

    List<Line> lines;

    public S getId() {
        return id;
    }

    public void setId(S id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }
}
