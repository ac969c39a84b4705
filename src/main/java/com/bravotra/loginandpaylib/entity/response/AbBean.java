package com.bravotra.loginandpaylib.entity.response;

/**
 * Reply of getab: the AB group name.
 */
public class AbBean extends BaseResponse {
    private String abname;

    public String getAbname() {
        return abname;
    }
}
