package com.bravotra.loginandpaylib.listener;

import androidx.annotation.NonNull;

import com.bravotra.loginandpaylib.config.PayWay;

/**
 * Only onPayResult must be implemented. Note that onPayAppOrder takes orderNum before isSuccess,
 * unlike onPayResult.
 */
public interface PayResultListener {

    /**
     * 支付结果回调
     *
     * @param payType       支付方式
     * @param orderNum      订单编号
     * @param paySuccessful 是否支付成功
     */
    void onPayResult(PayWay payType, @NonNull String orderNum, boolean paySuccessful);

    /**
     * 下单结果回调
     *
     * @param isSuccess 是否下单成功
     * @param orderNum  订单编号
     */
    default void onPayAppOrder(String orderNum, boolean isSuccess) {
    }

    /**
     * 取消支付回调
     *
     * @param payType  支付方式
     * @param orderNum 订单编码
     */
    default void onPayCancel(PayWay payType, @NonNull String orderNum) {
    }

}
