/*
 * Tests DefaultFlowEngineImpl on a three-step order flow. A line without an executor completes on
 * its own, a line with one hands back whatever the executor returns, and an action with no
 * matching line fails. It also covers lookup through a DefaultFlowContext and the batch calls,
 * which must keep results in list order with or without a thread pool.
 */
package com.gardelix.foolflow.engine;

import com.gardelix.foolflow.action.Action;
import com.gardelix.foolflow.action.ActionContext;
import com.gardelix.foolflow.action.ActionNotFoundException;
import com.gardelix.foolflow.action.ActionResult;
import com.gardelix.foolflow.action.ActionStatus;
import com.gardelix.foolflow.action.DefaultActionResult;
import com.gardelix.foolflow.builder.FlowBuilder;
import com.gardelix.foolflow.flow.DefaultFlowContext;
import com.gardelix.foolflow.flow.Flow;
import com.gardelix.foolflow.flow.Line;
import com.gardelix.foolflow.flow.Node;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.jupiter.api.Assertions.*;

class DefaultFlowEngineImplTest {

    /**
     * One shared context object, so tests can check by identity that it reaches both the executor
     * and the result.
     */
    private final ActionContext context = new ActionContext() {
    };

    /**
     * Collects the four arguments the send executor receives, in the order it gets them.
     */
    private final List<Object> handed = new ArrayList<>();

    /**
     * A failed result for the executor to hand back, so a test can see that the engine returns
     * that very object.
     */
    private final ActionResult<String> executorResult = DefaultActionResult.failed(context, new IllegalStateException());

    private final Flow<String, String> flow = new FlowBuilder<String, String>().id("orders")
            .addNode("NEW", "New").addNode("PAID", "Paid").addNode("SENT", "Sent")
            .addLine("NEW", "PAID", "pay", "Pay", null)
            .addLine("PAID", "SENT", "send", "Send", (context, from, target, line) -> {
                handed.addAll(Arrays.asList(context, from, target, line));
                return executorResult;
            }).build();

    /**
     * Built without a flow context; the calls that take a flow object need none, and the id-based
     * test sets one first.
     */
    private final DefaultFlowEngineImpl engine = new DefaultFlowEngineImpl();

    @Test
    void lineWithoutExecutorCompletesWithTargetAndContext() {
        ActionResult<String> result = engine.work(flow, "NEW", "pay", context);
        assertEquals(ActionStatus.COMPLETED, result.getStatus());
        assertSame(flow.getNode("PAID"), result.getTarget());
        assertSame(context, result.getActionContext());
        assertNull(result.getError());
    }

    @Test
    void executorIsHandedTheStepAndItsResultComesBackUnchanged() {
        Node<String> paid = flow.getNode("PAID");
        Line line = paid.getLines().get(0);
        assertSame(executorResult, engine.work(flow, "PAID", "send", context));
        assertEquals(Arrays.asList(context, paid, flow.getNode("SENT"), line), handed);
    }

    @Test
    void actionWithoutLineFails() {
        // NEW has only a pay line, so send finds no line there.
        ActionResult<String> result = engine.work(flow, "NEW", "send", context);
        assertEquals(ActionStatus.FAILED, result.getStatus());
        assertNull(result.getTarget());
        assertTrue(result.getError() instanceof ActionNotFoundException);
    }

    @Test
    void flowIsRegisteredFoundMovedByIdAndRemoved() {
        DefaultFlowContext flows = new DefaultFlowContext();
        flows.register(flow);
        assertSame(flow, flows.getFlow("orders"));
        engine.setFlowContext(flows);
        assertEquals("PAID", engine.work("orders", "NEW", "pay").getTarget().getId());
        flows.remove("orders");
        assertNull(flows.getFlow("orders"));
    }

    @Test
    void batchesGiveOneResultPerActionInListOrder() {
        Action<String, String> pay = Action.build(flow, "NEW", "pay", context);
        List<Action<String, String>> actions = Arrays.asList(pay, Action.build(flow, "PAID", "send", context),
                Action.build(flow, "SENT", "pay", context), pay);
        ExecutorService pool = Executors.newFixedThreadPool(2);
        List<ActionResult<String>> parallel = engine.work(actions, pool);
        pool.shutdown();
        List<ActionResult<String>> sequential = engine.work(actions);

        assertEquals(4, parallel.size());
        // The parallel and sequential runs must agree at each index on status and on the very same
        // target node.
        for (int index = 0; index < 4; index++) {
            assertEquals(sequential.get(index).getStatus(), parallel.get(index).getStatus());
            assertSame(sequential.get(index).getTarget(), parallel.get(index).getTarget());
        }
        assertSame(executorResult, parallel.get(1));
        assertEquals(ActionStatus.FAILED, parallel.get(2).getStatus());
        assertSame(flow.getNode("PAID"), parallel.get(3).getTarget());
    }
}
