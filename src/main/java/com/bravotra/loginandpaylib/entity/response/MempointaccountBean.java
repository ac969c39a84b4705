package com.bravotra.loginandpaylib.entity.response;

/**
 * Reply of mempointaccount, passed on to the caller.
 */
public class MempointaccountBean extends BaseResponse {
}
