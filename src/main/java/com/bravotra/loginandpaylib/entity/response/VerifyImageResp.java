package com.bravotra.loginandpaylib.entity.response;

/**
 * Reply of imgverify; the message holds "x,&lt;base64 png&gt;".
 */
public class VerifyImageResp extends BaseResponse {
}
