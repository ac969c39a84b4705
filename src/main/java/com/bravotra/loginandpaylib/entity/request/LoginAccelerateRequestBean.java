/*
 * Adds an access token and showvip to BaseRequest's common fields for loginaccelerate. showvip is
 * an int that stays 0 unless setShowvip is called.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of loginaccelerate: the one-key login token.
 */
public class LoginAccelerateRequestBean extends BaseRequest {
    private String accesstoken;
    private int showvip;

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setShowvip(int showvip) {
        this.showvip = showvip;
    }
}
