/*
 * Carries an access token and a user token for bindaccelerate, on top of the common fields that
 * BaseRequest adds.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of bindaccelerate.
 */
public class BindAccelerateRequestBean extends BaseRequest {
    private String accesstoken;
    private String usertoken;

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }
}
