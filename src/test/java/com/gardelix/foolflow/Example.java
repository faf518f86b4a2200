/*
 * Builds a three-node door flow and moves it twice: first registered by hand in a
 * DefaultFlowContext and reached by its flow id, then declared as a Spring bean and reached
 * through SpringFlowContext by bean name. Each move's result is printed as its status, target id
 * and error.
 */
package com.gardelix.foolflow;

import com.gardelix.foolflow.action.ActionExecutor;
import com.gardelix.foolflow.action.ActionResult;
import com.gardelix.foolflow.action.DefaultActionResult;
import com.gardelix.foolflow.builder.FlowBuilder;
import com.gardelix.foolflow.engine.DefaultFlowEngineImpl;
import com.gardelix.foolflow.engine.FlowEngine;
import com.gardelix.foolflow.flow.DefaultFlowContext;
import com.gardelix.foolflow.flow.Flow;
import com.gardelix.foolflow.flow.Node;
import com.gardelix.foolflow.spring.FlowFactoryBean;
import com.gardelix.foolflow.spring.SpringFlowContext;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * A caller's part: builds a door flow, moves it by flow id, then by bean name in Spring.
 */
public class Example {

    /**
     * The door flow as a Spring bean.
     */
    public static class DoorFlow extends FlowFactoryBean {
        /**
         * Each call builds a new flow from doors(), and Spring reaches it under the bean name it
         * is registered with, not under the flow id.
         */
        @Override
        public Flow buildFlow() {
            return doors();
        }
    }

    static Flow<String, String> doors() {
        // Only the lock line gets this executor; it prints the step and reports completion at the
        // target, and the engine hands that result back as is.
        ActionExecutor<String, String> lock = (context, from, target, line) -> {
            System.out.println("executor: " + line.getName() + " from " + from.getName() + " to " + target.getName());
            return DefaultActionResult.completed(context, target);
        };
        return new FlowBuilder<String, String>().id("door")
                .addNode("SHUT", "Shut").addNode("OPEN", "Open").addNode("LOCKED", "Locked")
                .addLine("SHUT", "OPEN", "open", "Open", null)
                .addLine("OPEN", "SHUT", "close", "Close", null)
                .addLine("SHUT", "LOCKED", "lock", "Lock", lock)
                .build();
    }

    static void print(String move, ActionResult result) {
        Node target = result.getTarget();
        // A failed move carries no target, hence the null check before reading its id.
        System.out.println(move + ": " + result.getStatus() + ", target " + (target == null ? null : target.getId())
                + ", error " + result.getError());
    }

    public static void main(String[] args) {
        DefaultFlowContext flows = new DefaultFlowContext();
        flows.register(doors());
        FlowEngine engine = new DefaultFlowEngineImpl(flows);
        print("door SHUT open", engine.work("door", "SHUT", "open"));
        print("door SHUT lock", engine.work("door", "SHUT", "lock"));
        // OPEN has no lock line, so this move fails with an error and no target.
        print("door OPEN lock", engine.work("door", "OPEN", "lock"));

        AnnotationConfigApplicationContext spring = new AnnotationConfigApplicationContext();
        spring.registerBean("doorFlow", DoorFlow.class);
        spring.registerBean(SpringFlowContext.class);
        spring.refresh();
        FlowEngine springEngine = new DefaultFlowEngineImpl(spring.getBean(SpringFlowContext.class));
        // Looked up as doorFlow, the bean name, although the flow inside still has the id door.
        print("doorFlow bean OPEN close", springEngine.work("doorFlow", "OPEN", "close"));
        spring.close();
    }
}
