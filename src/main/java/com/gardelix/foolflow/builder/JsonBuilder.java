package com.gardelix.foolflow.builder;

import com.gardelix.foolflow.flow.Flow;

/**
 * Always returns null; no parsing is done.
 */
public class JsonBuilder {


    public static Flow build(String json) {


        return null;
    }
}
