/*
 * Single no-argument callback invoked when a third-party login succeeds.
 */
package com.bravotra.loginandpaylib.listener;

public interface OnThirdLoginListener {

    void onSuccess();
}
