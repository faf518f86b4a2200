/*
 * Checks that FlowBuilder keys nodes by id and hangs each line on its source node. It also checks
 * that a flow read by JsonBuilder can be moved by the engine, while truncated JSON is refused.
 */
package com.gardelix.foolflow.builder;

import com.gardelix.foolflow.action.ActionResult;
import com.gardelix.foolflow.action.ActionStatus;
import com.gardelix.foolflow.engine.DefaultFlowEngineImpl;
import com.gardelix.foolflow.flow.DefaultFlowContext;
import com.gardelix.foolflow.flow.Flow;
import com.gardelix.foolflow.flow.Line;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FlowBuilderTest {

    @Test
    void nodesAreKeyedByIdAndLinesHangOnTheirSource() {
        Flow<String, String> flow = new FlowBuilder<String, String>().id("doors")
                .addNode("SHUT", "Shut").addNode("AJAR", "Ajar")
                .addLine("SHUT", "AJAR", "push", "Push", null).build();

        assertEquals("doors", flow.getId());
        assertEquals("Ajar", flow.getNode("AJAR").getName());
        Line line = flow.getNode("SHUT").getLines().get(0);
        assertEquals("AJAR", line.getTarget());
        assertEquals("push", line.getAction());
        // A node with no outgoing lines gets an empty list, not null.
        assertTrue(flow.getNode("AJAR").getLines().isEmpty());
    }

    @Test
    void jsonFlowIsMovedByTheEngineAndMalformedJsonIsRefused() {
        DefaultFlowContext flows = new DefaultFlowContext();
        // Nodes come as a list of id and name, and each line names its source under from, plus its
        // target, action and name.
        flows.register(JsonBuilder.build("{\"id\": \"doors\","
                + " \"nodes\": [{\"id\": \"SHUT\", \"name\": \"Shut\"}, {\"id\": \"AJAR\", \"name\": \"Ajar\"}],"
                + " \"lines\": [{\"from\": \"SHUT\", \"target\": \"AJAR\", \"action\": \"push\", \"name\": \"Push\"}]}"));

        ActionResult result = new DefaultFlowEngineImpl(flows).work("doors", "SHUT", "push");
        assertEquals(ActionStatus.COMPLETED, result.getStatus());
        assertEquals("AJAR", result.getTarget().getId());

        // The JSON is cut off after its first key, and the refusal must carry the parse failure as
        // its cause.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> JsonBuilder.build("{\"id\":"));
        assertNotNull(error.getCause());
    }
}
