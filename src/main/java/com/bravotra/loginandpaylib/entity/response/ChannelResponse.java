package com.bravotra.loginandpaylib.entity.response;

/**
 * Reply of the OCPC channel request, passed on to the channel listener.
 */
public class ChannelResponse extends BaseResponse {
}
