package com.gardelix.foolflow.builder;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.gardelix.foolflow.flow.Flow;

/**
 * Builds a flow from JSON through FlowBuilder: "id", "nodes" of {id, name} and "lines" of
 * {from, target, action, name}; node ids and actions are strings, and lines have no executor.
 */
public class JsonBuilder {


    public static Flow build(String json) {
        JsonNode root;
        try {
            root = new ObjectMapper().readTree(json);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
        FlowBuilder<String, String> builder = new FlowBuilder<String, String>();
        if (root.hasNonNull("id")) {
            builder.id(root.get("id").asText());
        }
        for (JsonNode node : root.path("nodes")) {
            builder.addNode(node.path("id").asText(null), node.path("name").asText(null));
        }
        for (JsonNode line : root.path("lines")) {
            builder.addLine(line.path("from").asText(null), line.path("target").asText(null),
                    line.path("action").asText(null), line.path("name").asText(null), null);
        }
        return builder.build();
    }
}
