package com.bravotra.loginandpaylib.entity.local;

/**
 * Shared flags: whether the one-key login page could be pre-fetched.
 */
public class OneKeyLoginState {
    public static boolean initOneKeyLogin;
}
