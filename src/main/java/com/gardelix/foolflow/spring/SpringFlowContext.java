package com.gardelix.foolflow.spring;

import com.gardelix.foolflow.flow.Flow;
import com.gardelix.foolflow.flow.FlowContext;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class SpringFlowContext implements ApplicationContextAware, FlowContext {
	ApplicationContext applicationContext;
	
	/**
	 * The key is a Spring bean name. A missing bean gives null, and a bean that is not a Flow
	 * throws ClassCastException. This works only after Spring has injected
	 * the context.
	 */
	@Override
	public Flow getFlow(String key) {
		return applicationContext.containsBean(key) ? (Flow)applicationContext.getBean(key) : null;
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext)
			throws BeansException {
		this.applicationContext = applicationContext;
	}
}
