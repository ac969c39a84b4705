package com.bravotra.loginandpaylib.network.api;

import com.bravotra.loginandpaylib.entity.request.AbRequestBean;
import com.bravotra.loginandpaylib.entity.request.GetAppidRequestBean;
import com.bravotra.loginandpaylib.entity.request.MempointaccountRequest;
import com.bravotra.loginandpaylib.entity.request.PayapporderRequestBean;
import com.bravotra.loginandpaylib.entity.request.PayorderstateRequest;
import com.bravotra.loginandpaylib.entity.request.SubscribeRequestBean;
import com.bravotra.loginandpaylib.entity.request.SubscribeRequestBean2;
import com.bravotra.loginandpaylib.entity.response.AbBean;
import com.bravotra.loginandpaylib.entity.response.BaseResponse;
import com.bravotra.loginandpaylib.entity.response.MempointaccountBean;
import com.bravotra.loginandpaylib.entity.response.PayOrderBean;
import com.bravotra.loginandpaylib.entity.response.SubscribeBean;
import com.bravotra.loginandpaylib.entity.response.WeChatAppIdEntity;

import apicall.ApiCall;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 支付类接口
 */

public interface PayApi {

    /**
     * 下单
     */
    @Headers({"Content-Type:application/json", "Accept: application/json"})
    @POST("api/v4/payapporder")
    ApiCall<PayOrderBean> payAppOrder(@Body PayapporderRequestBean bean);

    /**
     * ab配置
     */
    @POST("api/v4/getab")
    ApiCall<AbBean> getAB(@Body AbRequestBean bean);

    /**
     * 获取微信appid
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/v4/getappid")
    ApiCall<WeChatAppIdEntity> getWeChatAppId(@Body GetAppidRequestBean bean);

    /**
     * 查询订单状态
     */
    @POST("api/v4/payorderstate")
    ApiCall<BaseResponse> payorderstate(@Body PayorderstateRequest request);

    /**
     * 获取会员点数账户
     */
    @POST("/api/v4/mempointaccount")
    ApiCall<MempointaccountBean> mempointaccount(@Body MempointaccountRequest request);

    /**
     * 支付宝签约支付
     */
    @POST("/api/v4/payalipayappsignagreement")
    ApiCall<SubscribeBean> subscribePay(@Body SubscribeRequestBean bean);

    /**
     * 支付宝支付并签约
     */
    @POST("/api/v4/payalipaywithsignagreement")
    ApiCall<SubscribeBean> subscribePay(@Body SubscribeRequestBean2 bean);
}
