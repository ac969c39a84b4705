/*
 * Gives smsverify and safsmsverify one shared body: the account, a verify type held as a string,
 * an account type held as an int that defaults to 0, and the image captcha code.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of smsverify and safsmsverify.
 */
public class SmsRequestBean extends BaseRequest {
    private String account;
    private String verifytype;
    private int accounttype;
    private String imgcode;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setVerifytype(String verifytype) {
        this.verifytype = verifytype;
    }

    public void setAccounttype(int accounttype) {
        this.accounttype = accounttype;
    }

    public void setImgcode(String imgcode) {
        this.imgcode = imgcode;
    }
}
