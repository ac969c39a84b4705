/*
 * Carries an account and an order number for payorderstate, on top of BaseRequest's common fields.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of payorderstate.
 */
public class PayorderstateRequest extends BaseRequest {
    private String account;
    private String orderno;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }
}
