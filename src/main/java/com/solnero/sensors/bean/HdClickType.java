package com.solnero.sensors.bean;

/**
 * What was clicked.
 */
public enum HdClickType {
    Button, Link, Image, Tab
}
