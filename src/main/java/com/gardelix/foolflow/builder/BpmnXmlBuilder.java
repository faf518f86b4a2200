/*
 * Declares a public class with no fields or methods.
 */
package com.gardelix.foolflow.builder;

public class BpmnXmlBuilder {
}
