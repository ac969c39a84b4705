package com.bravotra.loginandpaylib.listener;

/**
 * Receives the device's OAID once the OAID SDK has read it.
 */
public interface OnGetOaidListener {
    void success(String oaid);
}
