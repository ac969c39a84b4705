package com.solnero.sensors.bean;

/**
 * Currency of amounts.
 */
public enum HdCurrency {
    CNY
}
