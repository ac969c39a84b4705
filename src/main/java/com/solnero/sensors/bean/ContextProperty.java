package com.solnero.sensors.bean;

/**
 * Properties attached to chosen events through HdContextProperties.
 */
public enum ContextProperty {
    AB
}
