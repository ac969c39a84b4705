/*
 * Single no-argument callback signalling that initialization has finished.
 */
package com.bravotra.loginandpaylib.listener;

public interface OneKeyInitListener {
    void onFinish();
}
