/*
 * Checked exception whose message is the unmatched action's text.
 */
package com.gardelix.foolflow.action;

public class ActionNotFoundException extends Exception {
    public ActionNotFoundException(String message) {
        super(message);
    }
}
