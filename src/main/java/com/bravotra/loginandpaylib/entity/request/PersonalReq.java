package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of membasicinfo.
 */
public class PersonalReq extends BaseRequest {
    public String usertoken;
}
