/*
 * Sends only a device type string to virtualactregister, besides BaseRequest's common fields.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of virtualactregister.
 */
public class VirtualRegisterRequest extends BaseRequest {
    private String devicetype;

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }
}
