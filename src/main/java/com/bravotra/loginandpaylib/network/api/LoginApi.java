package com.bravotra.loginandpaylib.network.api;

import com.bravotra.loginandpaylib.entity.request.BindAccelerateRequestBean;
import com.bravotra.loginandpaylib.entity.request.CheckTokenRequest;
import com.bravotra.loginandpaylib.entity.request.LoginAccelerateRequestBean;
import com.bravotra.loginandpaylib.entity.request.OpenIdBindRequestBean;
import com.bravotra.loginandpaylib.entity.request.PersonalReq;
import com.bravotra.loginandpaylib.entity.request.PhoneBindRequestBean;
import com.bravotra.loginandpaylib.entity.request.PhoneLoginRequestBean;
import com.bravotra.loginandpaylib.entity.request.QQLoginRequestBean;
import com.bravotra.loginandpaylib.entity.request.SignoutRequestBean;
import com.bravotra.loginandpaylib.entity.request.SmsRequestBean;
import com.bravotra.loginandpaylib.entity.request.VerifyImageRequestBean;
import com.bravotra.loginandpaylib.entity.request.VirtualRegisterRequest;
import com.bravotra.loginandpaylib.entity.request.WechatLoginRequestBean;
import com.bravotra.loginandpaylib.entity.response.BaseResponse;
import com.bravotra.loginandpaylib.entity.response.LoginResp;
import com.bravotra.loginandpaylib.entity.response.PersonalInfo;
import com.bravotra.loginandpaylib.entity.response.TimeStamp;
import com.bravotra.loginandpaylib.entity.response.VerifyImageResp;

import apicall.ApiCall;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 用户登录、绑定类
 */

public interface LoginApi {
    /**
     * 手机号一键登录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "Accept-Language:zh-CN"})
    @POST("api/v4/loginquick")
    ApiCall<LoginResp> unsafePhoneLogin(@Body PhoneLoginRequestBean bean);

    /**
     * 手机号一键登录-安全登录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "Accept-Language:zh-CN"})
    @POST("api/v4/safloginquick")
    ApiCall<LoginResp> safePhoneLogin(@Body PhoneLoginRequestBean bean);

    /**
     * 微信登录
     */
    @POST("api/v4/loginappwechat")
    ApiCall<LoginResp> loginAppWeChat(@Body WechatLoginRequestBean bean);

    /**
     * 获取短信验证码-安全接口
     */
    @POST("api/v4/safsmsverify")
    ApiCall<BaseResponse> getSafSmsVerify(@Body SmsRequestBean bean);

    /**
     * 极速版登录
     */
    @POST("api/v4/loginaccelerate")
    ApiCall<LoginResp> loginAccelerate(@Body LoginAccelerateRequestBean bean);

    /**
     * 极速版绑定
     */
    @POST("api/v4/bindaccelerate")
    ApiCall<LoginResp> bindaccelerate(@Body BindAccelerateRequestBean bean);

    /**
     * 获取短信验证码
     */
    @POST("api/v4/smsverify")
    ApiCall<BaseResponse> getUnsafSmsVerify(@Body SmsRequestBean bean);

    /**
     * 图片验证
     */
    @POST("api/v4/imgverify")
    ApiCall<VerifyImageResp> getImgVerify(@Body VerifyImageRequestBean bean);

    /**
     * 校验token
     */
    @POST("api/v4/checktoken")
    ApiCall<BaseResponse> checkToken(@Body CheckTokenRequest bean);

    /**
     * QQ登录
     */
    @POST("api/v4/loginappqq")
    ApiCall<LoginResp> loginAppQQ(@Body QQLoginRequestBean bean);

    /**
     * 获取时间戳
     */
    @GET("api/v4/getutctime")
    ApiCall<TimeStamp> getTimeStamp();

    /**
     * 获取用户基本信息
     */
    @POST("/api/v4/membasicinfo")
    ApiCall<PersonalInfo> personalInfo(@Body PersonalReq req);

    /**
     * 获取用户信息
     */
    @POST("api/v4/memprofile")
    ApiCall<LoginResp> memprofile(@Body SignoutRequestBean bean);

    /**
     * 设备注册绑定手机号
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "Accept-Language:zh-CN"})
    @POST("api/v4/virtualactbind")
    ApiCall<LoginResp> phoneBind(@Body PhoneBindRequestBean requestBean);

    /**
     * openid 绑定
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "Accept-Language:zh-CN"})
    @POST("api/v4/virtualactbindopenid")
    ApiCall<LoginResp> bindOpenId(@Body OpenIdBindRequestBean requestBean);

    /**
     * 设备注册到服务器接口
     */
    @POST("api/v4/virtualactregister")
    ApiCall<LoginResp> virtualactregister(@Body VirtualRegisterRequest request);
}
