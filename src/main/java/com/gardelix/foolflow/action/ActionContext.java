package com.gardelix.foolflow.action;

/**
 * Caller's context, handed to the engine and back in each result; callers implement it.
 */
public interface ActionContext {
}
