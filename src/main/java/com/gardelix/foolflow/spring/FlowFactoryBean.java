/*
 * Lets Spring obtain a Flow bean by delegating creation to the subclass's buildFlow.
 */
package com.gardelix.foolflow.spring;

import com.gardelix.foolflow.flow.Flow;

import org.springframework.beans.factory.FactoryBean;

public abstract class FlowFactoryBean implements FactoryBean<Flow> {
	public abstract Flow buildFlow();
	
	@Override
	public Flow getObject() throws Exception {
		return buildFlow();
	}

	@Override
	public Class<?> getObjectType() {
		return Flow.class;
	}

	@Override
	public boolean isSingleton() {
		// Spring therefore caches the first built Flow instead of calling buildFlow per lookup.
		return true;
	}

}
