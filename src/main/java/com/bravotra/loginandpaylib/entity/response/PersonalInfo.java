package com.bravotra.loginandpaylib.entity.response;

/**
 * Reply of membasicinfo, passed on to the caller.
 */
public class PersonalInfo extends BaseResponse {
}
