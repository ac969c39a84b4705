package com.bravotra.loginandpaylib.entity.response;

/**
 * Common part of every backend reply: a result code and its message. Code 10000 is success.
 */
public class BaseResponse {
    public static final int SUCCESS = 10000;

    private int code;
    private String message;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
