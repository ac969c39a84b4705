package com.solnero.sensors.bean;

/**
 * Where a payment was made.
 */
public enum HdPaidPlatform {
    WeChat, Alipay
}
