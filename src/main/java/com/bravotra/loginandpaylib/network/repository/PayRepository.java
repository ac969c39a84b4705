/*
 * Builds and sends the payment requests of PayApi: one-off app orders, two kinds of subscription
 * orders, point-account lookups, the WeChat app id, order-state queries and the getAB lookup by
 * uid and strategy id. Most methods fill a new request bean from their arguments. Orders,
 * subscriptions and point lookups also read the user held by LoginEntry. Each method then gets an
 * Observable from the PayApi service supplied by NormalNetworkApi. Order, subscription and
 * order-state results are mapped into a RequestWrapper that also carries the Gson JSON of the bean
 * that was sent. Apart from a lazily created singleton the class holds no state.
 */
package com.bravotra.loginandpaylib.network.repository;

import android.os.Build;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.entity.request.AbRequestBean;
import com.bravotra.loginandpaylib.entity.request.GetAppidRequestBean;
import com.bravotra.loginandpaylib.entity.request.MempointaccountRequest;
import com.bravotra.loginandpaylib.entity.request.PayapporderRequestBean;
import com.bravotra.loginandpaylib.entity.request.PayorderstateRequest;
import com.bravotra.loginandpaylib.entity.request.Pointinfo;
import com.bravotra.loginandpaylib.entity.request.SubscribeRequestBean;
import com.bravotra.loginandpaylib.entity.request.SubscribeRequestBean2;
import com.bravotra.loginandpaylib.entity.response.AbBean;
import com.bravotra.loginandpaylib.entity.response.BaseResponse;
import com.bravotra.loginandpaylib.entity.response.MempointaccountBean;
import com.bravotra.loginandpaylib.entity.response.PayOrderBean;
import com.bravotra.loginandpaylib.entity.response.SubscribeBean;
import com.bravotra.loginandpaylib.entity.response.UserInfo;
import com.bravotra.loginandpaylib.entity.response.WeChatAppIdEntity;
import com.bravotra.loginandpaylib.network.NormalNetworkApi;
import com.bravotra.loginandpaylib.network.api.PayApi;
import com.bravotra.loginandpaylib.network.observer.RequestWrapper;
import com.bravotra.loginandpaylib.utils.MD5Utils;
import com.google.gson.Gson;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

/**
 * Request beans are local to each call, so concurrent calls share nothing but this instance.
 */
public class PayRepository {
    //双重校验锁避免编译优化可导致问题的那一版
    private static volatile PayRepository sInstance;

    private PayRepository() {
    }

    /**
     * The unlocked check avoids taking the class lock once the instance exists; the locked second
     * check stops two threads that both saw null from creating two instances.
     */
    public static PayRepository getInstance() {
        if (sInstance == null) { //第一次判断
            synchronized (PayRepository.class) {// 同步代码块
                if (sInstance == null) {//第二次判断
                    sInstance = new PayRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * Creates a one-off app order for the current user; giftPoints equal to -1 means no point
     * information is sent, and packageType, extraPoints and packageExpireMonthCount are then
     * ignored.
     */
    public Observable<RequestWrapper<PayOrderBean>> payAppOrder(String paymethod, String app, String softname, String softversion, int sellerVersion, int packageType, int giftPoints, int extraPoints, int packageExpireMonthCount) {
        // A logged-in user must be held; a null value makes the getUsername() call below throw
        // NullPointerException before any request is sent.
        UserInfo userInfo = LoginEntry.getInstance().getUserLiveData().getValue();
        Observable<PayOrderBean> observable;

        PayapporderRequestBean request = new PayapporderRequestBean();
        // The device id sent is the MD5 hash of the Android ID held by LoginEntry, not the raw id.
        request.setDeviceid(MD5Utils.md5(LoginEntry.getInstance().getProperty().getAndroidId()));
        request.setDevicetype("android");
        // For example, on a device whose Build.VERSION.RELEASE is "13", this sends "android13".
        request.setDeviceos("android" + Build.VERSION.RELEASE);
        // Every plain space is removed, so "My Soft Name" becomes "MySoftName"; a null softname
        // throws NullPointerException here.
        request.setSoftname(softname.replace(" ", ""));
        request.setSoftversion(softversion);
        // The timestamp comes from getUtime() on the user live data, not from the device clock.
        request.setTimestamp(LoginEntry.getInstance().getUserLiveData().getUtime());
        request.setAccount(userInfo.getUsername());
        request.setOrderpackinfo(app);
        request.setPaymethod(paymethod);
        request.setSellerversion(sellerVersion);
        // -1 is the no-points sentinel; any other value, including 0, attaches a Pointinfo with
        // all four values, so giftPoints 0 still sends a point block with gift_points 0.
        if (giftPoints != -1) {
            Pointinfo pointinfo = new Pointinfo();
            pointinfo.setPackage_type(packageType);
            pointinfo.setGift_points(giftPoints);
            pointinfo.setExtra_points(extraPoints);
            pointinfo.setPackage_expire_month_count(packageExpireMonthCount);
            request.setPointinfo(pointinfo);
        }

        request.build();
        observable = NormalNetworkApi.getService(PayApi.class).payAppOrder(request);
        return observable.map(new Function<PayOrderBean, RequestWrapper<PayOrderBean>>() {
            @Override
            public RequestWrapper<PayOrderBean> apply(PayOrderBean payOrderBean) throws Exception {
                RequestWrapper<PayOrderBean> wrapper = new RequestWrapper<>();
                // The wrapper pairs the PayOrderBean with this request's JSON, serialized when the
                // response arrives.
                wrapper.json = new Gson().toJson(request);
                wrapper.data = payOrderBean;
                return wrapper;
            }
        });
    }

    /**
     * Subscription order built on SubscribeRequestBean, whose agreement info carries the
     * trial-period and first-order-discount flags that the other overload lacks. The bean is
     * assembled from agreement terms, a sensors payload, an ocpc payload and optional point info.
     */
    public Observable<RequestWrapper<SubscribeBean>> subscribePay(String account,
                                           String devicetype,
                                           int is_trial_period,
                                           int trial_period_days,
                                           int is_first_order_discount,
                                           String period_type,
                                           int period_value,
                                           float renew_price,

                                           int sellerVersion,
                                           int servicetype,
                                           int accounttype,
                                           String os,
                                           String hd_app_platform,
                                           String hd_app_id,
                                           String hd_app_store,
                                           String hd_app_version,
                                           String distinct_id,
                                           String ua,
                                           String oaid,
                                           String android_id,
                                           String model,
                                           String version,

                                           int packageType,
                                           int giftPoints,
                                           int extraPoints,
                                           int packageExpireMonthCount) {
        // Agreement terms are copied unchanged from the arguments; no value is validated here.
        SubscribeRequestBean.Agreementinfo agreementinfo = new SubscribeRequestBean.Agreementinfo();
        agreementinfo.setIs_trial_period(is_trial_period);
        agreementinfo.setTrial_period_days(trial_period_days);
        agreementinfo.setIs_first_order_discount(is_first_order_discount);
        agreementinfo.setPeriod_type(period_type);
        agreementinfo.setPeriod_value(period_value);
        agreementinfo.setRenew_price(renew_price);

        // Only os, hd_app_platform and hd_app_id go into this payload; the other device and app
        // fields go into the ocpc payload below.
        SubscribeRequestBean.Sensorspayload sensorspayload = new SubscribeRequestBean.Sensorspayload();
        sensorspayload.setOs(os);
        sensorspayload.setHd_app_platform(hd_app_platform);
        sensorspayload.setHd_app_id(hd_app_id);

        SubscribeRequestBean.Ocpcpayload ocpcpayload = new SubscribeRequestBean.Ocpcpayload();
        ocpcpayload.setHd_app_store(hd_app_store);
        ocpcpayload.setHd_app_version(hd_app_version);
        ocpcpayload.setDistinct_id(distinct_id);
        ocpcpayload.setUa(ua);
        ocpcpayload.setOaid(oaid);
        ocpcpayload.setAndroid_id(android_id);
        ocpcpayload.setModel(model);
        ocpcpayload.setVersion(version);

        Observable<SubscribeBean> observable;
        // The account field is the stored user's username, while build() below receives the
        // caller's account argument; a null user makes getUsername() throw NullPointerException.
        UserInfo userInfo = LoginEntry.getInstance().getUserLiveData().getValue();

        SubscribeRequestBean request = new SubscribeRequestBean();
        request.setDevicetype(devicetype);
        request.setAccount(userInfo.getUsername());
        request.setAgreementinfo(agreementinfo);
        request.setSellerversion(sellerVersion);
        request.setServicetype(servicetype);
        request.setAccounttype(accounttype);
        request.setSensorspayload(sensorspayload);
        request.setOcpcpayload(ocpcpayload);
        // Here the no-points sentinel is packageType equal to -1, whereas payAppOrder keys on
        // giftPoints; with packageType -1, the gift, extra and expiry values are dropped.
        if (packageType != -1) {
            Pointinfo pointinfo = new Pointinfo();
            pointinfo.setPackage_type(packageType);
            pointinfo.setGift_points(giftPoints);
            pointinfo.setExtra_points(extraPoints);
            pointinfo.setPackage_expire_month_count(packageExpireMonthCount);
            request.setPointinfo(pointinfo);
        }

        // Unlike the other beans in this class, this build takes the account argument.
        request.build(account);
        observable = NormalNetworkApi.getService(PayApi.class).subscribePay(request);
        // Both overloads call the same subscribePay service method and wrap the SubscribeBean with
        // the JSON of their own bean type.
        return observable.map(new Function<SubscribeBean, RequestWrapper<SubscribeBean>>() {
            @Override
            public RequestWrapper<SubscribeBean> apply(SubscribeBean subscribeBean) throws Exception {
                RequestWrapper<SubscribeBean> wrapper = new RequestWrapper<>();
                wrapper.json = new Gson().toJson(request);
                wrapper.data = subscribeBean;
                return wrapper;
            }
        });
    }

    /**
     * Second subscription overload, selected by its argument list: it has no is_trial_period or
     * is_first_order_discount parameters and fills SubscribeRequestBean2, so those flags are
     * absent from its agreement info.
     */
    public Observable<RequestWrapper<SubscribeBean>> subscribePay(String account,
                                           String devicetype,
                                           int trial_period_days,
                                           String period_type,
                                           int period_value,
                                           float renew_price,

                                           int sellerVersion,
                                           int servicetype,
                                           int accounttype,
                                           String os,
                                           String hd_app_platform,
                                           String hd_app_id,
                                           String hd_app_store,
                                           String hd_app_version,
                                           String distinct_id,
                                           String ua,
                                           String oaid,
                                           String android_id,
                                           String model,
                                           String version,

                                           int packageType,
                                           int giftPoints,
                                           int extraPoints,
                                           int packageExpireMonthCount) {
        // Only four agreement values are set here, against six in the other overload.
        SubscribeRequestBean2.Agreementinfo agreementinfo = new SubscribeRequestBean2.Agreementinfo();
        agreementinfo.setTrial_period_days(trial_period_days);
        agreementinfo.setPeriod_type(period_type);
        agreementinfo.setPeriod_value(period_value);
        agreementinfo.setRenew_price(renew_price);

        SubscribeRequestBean2.Sensorspayload sensorspayload = new SubscribeRequestBean2.Sensorspayload();
        sensorspayload.setOs(os);
        sensorspayload.setHd_app_platform(hd_app_platform);
        sensorspayload.setHd_app_id(hd_app_id);

        SubscribeRequestBean2.Ocpcpayload ocpcpayload = new SubscribeRequestBean2.Ocpcpayload();
        ocpcpayload.setHd_app_store(hd_app_store);
        ocpcpayload.setHd_app_version(hd_app_version);
        ocpcpayload.setDistinct_id(distinct_id);
        ocpcpayload.setUa(ua);
        ocpcpayload.setOaid(oaid);
        ocpcpayload.setAndroid_id(android_id);
        ocpcpayload.setModel(model);
        ocpcpayload.setVersion(version);

        Observable<SubscribeBean> observable;
        UserInfo userInfo = LoginEntry.getInstance().getUserLiveData().getValue();

        SubscribeRequestBean2 request = new SubscribeRequestBean2();
        request.setDevicetype(devicetype);
        request.setAccount(userInfo.getUsername());
        request.setAgreementinfo(agreementinfo);
        request.setSellerversion(sellerVersion);
        request.setServicetype(servicetype);
        request.setAccounttype(accounttype);
        request.setSensorspayload(sensorspayload);
        request.setOcpcpayload(ocpcpayload);
        // Same packageType -1 rule as the other overload.
        if (packageType != -1) {
            Pointinfo pointinfo = new Pointinfo();
            pointinfo.setPackage_type(packageType);
            pointinfo.setGift_points(giftPoints);
            pointinfo.setExtra_points(extraPoints);
            pointinfo.setPackage_expire_month_count(packageExpireMonthCount);
            request.setPointinfo(pointinfo);
        }

        request.build(account);
        observable = NormalNetworkApi.getService(PayApi.class).subscribePay(request);
        return observable.map(new Function<SubscribeBean, RequestWrapper<SubscribeBean>>() {
            @Override
            public RequestWrapper<SubscribeBean> apply(SubscribeBean subscribeBean) throws Exception {
                RequestWrapper<SubscribeBean> wrapper = new RequestWrapper<>();
                wrapper.json = new Gson().toJson(request);
                wrapper.data = subscribeBean;
                return wrapper;
            }
        });
    }

    /**
     * Looks up the point account of the current user; account and token both come from LoginEntry,
     * so nothing is passed in, and a null user throws NullPointerException.
     */
    public Observable<MempointaccountBean> mempointaccount() {
        UserInfo userInfo = LoginEntry.getInstance().getUserLiveData().getValue();
        Observable<MempointaccountBean> observable;
        MempointaccountRequest request = new MempointaccountRequest();
        request.setAccount(userInfo.getUsername());
        request.setUsertoken(userInfo.getUsertoken());
        request.build();
        observable = NormalNetworkApi.getService(PayApi.class).mempointaccount(request);
        return observable;
    }

    /**
     * 获取微信 AppId
     */
    public Observable<WeChatAppIdEntity> getWeChatAppId() {
        Observable<WeChatAppIdEntity> observable;
        GetAppidRequestBean request = new GetAppidRequestBean();

        // No setter runs before build(); the bean is sent with whatever build() gives it.
        request.build();
        observable = NormalNetworkApi.getService(PayApi.class).getWeChatAppId(request);
        return observable;
    }

    /**
     * 查询订单支付状态
     */
    public Observable<RequestWrapper<BaseResponse>> getPayState(String account, String orderno) {
        // Queries the state of one order; the account is the caller's argument, and nothing is
        // read from LoginEntry.
        PayorderstateRequest request = new PayorderstateRequest();
        Observable<BaseResponse> observable;

        request.setAccount(account);
        request.setOrderno(orderno);
        request.build();

        observable = NormalNetworkApi.getService(PayApi.class).payorderstate(request);
        // Wrapping keeps the request carrying the orderno next to the state response, so a caller
        // can match each reply to the order number it asked about.
        return observable.map(new Function<BaseResponse, RequestWrapper<BaseResponse>>() {
            @Override
            public RequestWrapper<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                RequestWrapper<BaseResponse> wrapper = new RequestWrapper<>();
                wrapper.json = new Gson().toJson(request);
                wrapper.data = baseResponse;
                return wrapper;
            }
        });
    }

    /**
     * Passes uid and strategy id straight to PayApi.getAB and returns the AbBean unwrapped.
     */
    public Observable<AbBean> getAB(long uid, int strategyid) {
        Observable<AbBean> observable;
        AbRequestBean request = new AbRequestBean();

        request.setUid(uid);
        request.setStrategyid(strategyid);
        observable = NormalNetworkApi.getService(PayApi.class).getAB(request);

        return observable;
    }
}
