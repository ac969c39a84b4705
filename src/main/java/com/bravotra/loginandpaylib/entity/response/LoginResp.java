package com.bravotra.loginandpaylib.entity.response;

/**
 * Reply of the login, bind and profile calls: the user.
 */
public class LoginResp extends BaseResponse {
    private UserInfo userinfo;

    public UserInfo getUserinfo() {
        return userinfo;
    }
}
