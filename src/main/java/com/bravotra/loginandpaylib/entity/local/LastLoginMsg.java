package com.bravotra.loginandpaylib.entity.local;

import com.bravotra.loginandpaylib.config.LoginType;

/**
 * The last login, kept as JSON: its type, the avatar URL and the name shown on the login pages.
 */
public class LastLoginMsg {
    private LoginType loginType;
    private String headUrl;
    private String nickName;

    public LastLoginMsg(LoginType loginType, String headUrl, String nickName) {
        this.loginType = loginType;
        this.headUrl = headUrl;
        this.nickName = nickName;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }
}
