/*
 * Carries the device and app identity for the channel request: Android ID, app id and platform,
 * model, OAID and version. It does not extend BaseRequest, so only these six fields go out. Any
 * setter left uncalled leaves its string null or the platform int at 0.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of the OCPC channel request (sent unsigned).
 */
public class ChannelRequestBean {
    private String android_id;
    private String hd_app_id;
    private int hd_app_platform;
    private String model;
    private String oaid;
    private String version;

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setHd_app_id(String hd_app_id) {
        this.hd_app_id = hd_app_id;
    }

    public void setHd_app_platform(int hd_app_platform) {
        this.hd_app_platform = hd_app_platform;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
