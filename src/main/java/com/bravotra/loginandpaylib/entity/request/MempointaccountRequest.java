/*
 * Carries an account and its user token for mempointaccount; both stay null until their setters
 * run.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of mempointaccount.
 */
public class MempointaccountRequest extends BaseRequest {
    private String account;
    private String usertoken;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }
}
