/*
 * Carries the WeChat code and the showvip int for loginappwechat; showvip stays 0 unless
 * setShowvip runs.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of loginappwechat.
 */
public class WechatLoginRequestBean extends BaseRequest {
    private String wechatcode;
    private int showvip;

    public void setWechatcode(String wechatcode) {
        this.wechatcode = wechatcode;
    }

    public void setShowvip(int showvip) {
        this.showvip = showvip;
    }
}
