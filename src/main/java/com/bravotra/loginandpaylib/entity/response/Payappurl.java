/*
 * Holds one order's WeChat pay parameters as parsed from JSON. There are no setters, so the values
 * come only from parsing and are read back through the getters.
 */
package com.bravotra.loginandpaylib.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters of an order (PayOrderBean.payappurl), copied into a PayReq.
 */
public class Payappurl {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field is named packageX and this annotation maps the JSON
     * key "package" to it. Without the annotation the field would never be filled.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
