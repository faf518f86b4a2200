/*
 * Checks that a flow declared as a Spring bean is found by SpringFlowContext under its bean name
 * and moved by the engine, and that an unknown name yields null.
 */
package com.gardelix.foolflow.spring;

import com.gardelix.foolflow.action.ActionResult;
import com.gardelix.foolflow.action.ActionStatus;
import com.gardelix.foolflow.builder.FlowBuilder;
import com.gardelix.foolflow.engine.DefaultFlowEngineImpl;
import com.gardelix.foolflow.flow.Flow;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class SpringFlowContextTest {

	public static class LampFlow extends FlowFactoryBean {
		@Override
		public Flow buildFlow() {
			// No id is set on this flow, and the engine finds it through the bean name lamp.
			return new FlowBuilder<String, String>().addNode("OFF", "Off").addNode("ON", "On")
					.addLine("OFF", "ON", "switch", "Switch", null).build();
		}
	}

	@Test
	void engineMovesAFlowBeanByItsBeanName() {
		try (AnnotationConfigApplicationContext spring = new AnnotationConfigApplicationContext()) {
			spring.registerBean("lamp", LampFlow.class);
			spring.registerBean(SpringFlowContext.class);
			// The context must be refreshed before getBean can be called.
			spring.refresh();
			ActionResult result = new DefaultFlowEngineImpl(spring.getBean(SpringFlowContext.class))
					.work("lamp", "OFF", "switch");
			assertEquals(ActionStatus.COMPLETED, result.getStatus());
			assertEquals("ON", result.getTarget().getId());
			assertNull(spring.getBean(SpringFlowContext.class).getFlow("missing"));
		}
	}
}
