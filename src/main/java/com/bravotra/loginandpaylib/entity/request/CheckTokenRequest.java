/*
 * Sends the user token for checktoken, beside the common fields that BaseRequest supplies.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of checktoken.
 */
public class CheckTokenRequest extends BaseRequest {
    private String usertoken;

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }
}
