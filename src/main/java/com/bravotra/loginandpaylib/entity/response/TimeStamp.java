package com.bravotra.loginandpaylib.entity.response;

/**
 * Reply of getutctime: the server time in seconds.
 */
public class TimeStamp extends BaseResponse {
    private long utctime;

    public long getUtctime() {
        return utctime;
    }
}
