package com.bravotra.loginandpaylib.entity.response;

/**
 * Reply of getappid.
 */
public class WeChatAppIdEntity extends BaseResponse {
}
