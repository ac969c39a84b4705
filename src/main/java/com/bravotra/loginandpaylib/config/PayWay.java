package com.bravotra.loginandpaylib.config;

/**
 * 支付方式. getValue() is the paymethod the order request sends to the server.
 */
public enum PayWay {
    WX("wxpay"),
    ZFB("alipay");

    /**
     * The name the VIP page uses for WeChat pay; the same constant as WX.
     */
    public static final PayWay WECHAT = WX;

    private final String value;

    PayWay(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
