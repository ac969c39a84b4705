/*
 * Carries a user token, a bind account, the SMS code, the image captcha code and an account type
 * for virtualactbind. accounttype is an int, so it goes out as 0 unless set, and each string stays
 * null until its setter runs.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of virtualactbind.
 */
public class PhoneBindRequestBean extends BaseRequest {
    private String usertoken;
    private String bindaccount;
    private String smscode;
    private String imgcode;
    private int accounttype;

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public void setBindaccount(String bindaccount) {
        this.bindaccount = bindaccount;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setImgcode(String imgcode) {
        this.imgcode = imgcode;
    }

    public void setAccounttype(int accounttype) {
        this.accounttype = accounttype;
    }
}
