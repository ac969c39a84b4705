/*
 * Reports each login result with its type; implementing onCancel is optional because its default
 * does nothing.
 */
package com.bravotra.loginandpaylib.listener;

import com.bravotra.loginandpaylib.config.LoginType;

public interface OnLoginListener {

    void onLoginResult(LoginType type, boolean isSuccess);

    /**
     * 取消登录回调
     *
     * @param loginType 登录类型
     */
    default void onCancel(LoginType loginType) {
    }
}
