/*
 * Carries the QQ open id, nickname and head portrait for loginappqq, plus the showvip int, which
 * stays 0 unless setShowvip is called.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of loginappqq.
 */
public class QQLoginRequestBean extends BaseRequest {
    private String openid;
    private String nickname;
    private String headportrait;
    private int showvip;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public void setShowvip(int showvip) {
        this.showvip = showvip;
    }
}
