/*
 * Two step outcomes: FAILED or COMPLETED.
 */
package com.gardelix.foolflow.action;

public enum ActionStatus {
    FAILED,

    COMPLETED;
}
