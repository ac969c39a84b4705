package com.bravotra.loginandpaylib.config;

/**
 * How the user logged in; stored by name().
 */
public enum LoginType {
    NONE, PHONE, WX, QQ, ONE_KEY
}
