/*
 * Carries a user token, an open id with its nickname and head portrait, and an account type for
 * virtualactbindopenid, on top of BaseRequest's fields. accounttype is an int, so it is 0 until
 * setAccounttype runs, while each string stays null until set.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of virtualactbindopenid.
 */
public class OpenIdBindRequestBean extends BaseRequest {
    private String usertoken;
    private String openid;
    private int accounttype;
    private String nickname;
    private String headportrait;

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccounttype(int accounttype) {
        this.accounttype = accounttype;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }
}
