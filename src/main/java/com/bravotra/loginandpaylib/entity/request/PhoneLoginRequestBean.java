/*
 * Gives loginquick and safloginquick one shared body: account, SMS code, image code, account type
 * and showvip. Both int fields default to 0 and the strings to null, so any setter left uncalled
 * sends 0 or null.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of loginquick and safloginquick.
 */
public class PhoneLoginRequestBean extends BaseRequest {
    private String account;
    private String smscode;
    private int accounttype;
    private String imgcode;
    private int showvip;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setAccounttype(int accounttype) {
        this.accounttype = accounttype;
    }

    public void setImgcode(String imgcode) {
        this.imgcode = imgcode;
    }

    public void setShowvip(int showvip) {
        this.showvip = showvip;
    }
}
