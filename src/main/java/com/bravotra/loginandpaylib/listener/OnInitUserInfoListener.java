package com.bravotra.loginandpaylib.listener;

/**
 * Result of LoginEntry.initUserInfo: exactly one of the two is called.
 */
public interface OnInitUserInfoListener {
    void success();

    void failed();
}
