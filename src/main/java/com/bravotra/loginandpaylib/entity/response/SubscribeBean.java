package com.bravotra.loginandpaylib.entity.response;

/**
 * Returned by the Alipay signing calls: the order number and the gateway whose query is the order
 * info.
 */
public class SubscribeBean extends BaseResponse {

    private String orderno;
    private String paygateway;

    public String getOrderno() {
        return orderno;
    }

    public String getPaygateway() {
        return paygateway;
    }
}
