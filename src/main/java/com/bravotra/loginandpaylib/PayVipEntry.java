/*
 * Runs WeChat Pay and Alipay purchases and Alipay subscription payments for the logged-in user,
 * then confirms each payment with the server before reporting success. A flow starts in startPay
 * or one of the subscribePay overloads, which check login, start the loading indicator and timer
 * and request an order. The order response launches the payment SDK, whose outcome comes back
 * through payWechatCallback, aliPayHandler or the OpenAuthTask callback. A success there polls the
 * order state and then refreshes the user profile, and only that refresh reports a successful
 * payment to the listener. The singleton fields mOrderNo and mPayWay carry the current order
 * through these asynchronous steps, and starting another payment overwrites them. init must run
 * first, because the order request and the WeChat check read the stored Application.
 */
package com.bravotra.loginandpaylib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.H5OpenAuthActivity;
import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.bravotra.loginandpaylib.config.PayWay;
import com.bravotra.loginandpaylib.core.BaseHelper;
import com.bravotra.loginandpaylib.entity.response.AbBean;
import com.bravotra.loginandpaylib.entity.response.BaseResponse;
import com.bravotra.loginandpaylib.entity.response.LoginResp;
import com.bravotra.loginandpaylib.entity.response.MempointaccountBean;
import com.bravotra.loginandpaylib.entity.response.PayOrderBean;
import com.bravotra.loginandpaylib.entity.response.SubscribeBean;
import com.bravotra.loginandpaylib.entity.response.UserInfo;
import com.bravotra.loginandpaylib.listener.MempointaccountListener;
import com.bravotra.loginandpaylib.listener.OnTimerListener;
import com.bravotra.loginandpaylib.listener.PayResultListener;
import com.bravotra.loginandpaylib.network.observer.BaseObserver;
import com.bravotra.loginandpaylib.network.observer.RequestWrapper;
import com.bravotra.loginandpaylib.network.repository.LoginRepository;
import com.bravotra.loginandpaylib.network.repository.PayRepository;
import com.bravotra.loginandpaylib.utils.ActivityManager;
import com.bravotra.loginandpaylib.utils.AppUtil;
import com.bravotra.loginandpaylib.utils.LoginLibSp;
import com.bravotra.loginandpaylib.utils.ToastUtil;
import com.google.gson.Gson;
import com.solnero.sensors.SensorsTrackerFactory;
import com.solnero.sensors.bean.HdContextProperties;
import com.solnero.sensors.utils.SensorsUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.text.Regex;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits showLoading, hideLoading, initPay, startTimer and throwableToString from BaseHelper,
 * which the payment flows below call.
 */
public class PayVipEntry extends BaseHelper {

    private final static String TAG = "PayVipEntry";
    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it in the unlocked first check of getInstance.
     */
    private static volatile PayVipEntry sInstance;

    /**
     * Order number of the most recent order the server accepted, read by the result, cancel and
     * polling steps. It starts empty, so a report sent before any accepted order carries an empty
     * order number.
     */
    private String mOrderNo = "";
    /**
     * Set by init; used for the WeChat install check, for the app name and version sent with
     * orders, and to create the WeChat API instance.
     */
    private Application mApplication;
    /**
     * Channel of the payment in progress: startPay sets it from its argument and both subscribePay
     * flows force ZFB. The result and cancel callbacks report whatever value it holds when they
     * run.
     */
    private PayWay mPayWay = PayWay.WX;
    /**
     * Optional; when it is null, results are neither delivered nor tracked, because both
     * onPayResult overloads put the analytics upload inside the null check.
     */
    private PayResultListener mPayResultListener;

    private PayVipEntry() {
    }

    /**
     * Double-checked locking: the unlocked check avoids synchronizing once the instance exists,
     * and the second check inside the lock stops two racing threads from both constructing one.
     */
    public static PayVipEntry getInstance() {
        if (sInstance == null) {
            synchronized (PayVipEntry.class) {
                if (sInstance == null) {
                    sInstance = new PayVipEntry();
                }
            }
        }
        return sInstance;
    }

    /**
     * AB 测试
     */
    public void getAB(int descpayintroductiontest, int opennewpayintroductionanniu) {
        // Asks the server for the A/B variants that match the two flags and caches a successful
        // AbBean in LoginLibSp. An unsuccessful bean leaves the cached value unchanged, and a
        // request failure is only logged.
        PayRepository.getInstance().getAB(descpayintroductiontest, opennewpayintroductionanniu).subscribe(new BaseObserver<AbBean>() {
            @Override
            public void onSuccess(AbBean bean) {
                if (bean.isSuccess()) {
                    LoginLibSp.putABBean(bean);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 初始化配置
     *
     * @param application Application
     */
    public void init(Application application) {
        mApplication = application;
    }

    /**
     * 设置支付结果回调
     */
    public void setPayResultListener(PayResultListener payResultListener) {
        mPayResultListener = payResultListener;
    }

    public void startPay(PayWay payWay, String productid) {
        // Uses discount 1 and -1 for all four extension values, the same -1 placeholders the
        // shorter subscribePay overloads pass.
        startPay(payWay, productid, 1, -1, -1, -1, -1);
    }

    public void startPay(PayWay payWay, String productid, int ext1, int ext2, int ext3, int ext4) {
        startPay(payWay, productid, 1, ext1, ext2, ext3, ext4);
    }

    public void startPay(PayWay payWay, String productid, int discount, int ext1, int ext2, int ext3, int ext4) {
        // getValue() is dereferenced without a null check, so the user LiveData must already hold
        // a UserInfo. A logged-out user gets only a toast and no listener callback.
        if (!LoginEntry.getInstance().getUserLiveData().getValue().haveUserData()) {
            ToastUtil.show(R.string.loginlib_pay_not_login);
            return;
        }
        // The listener given to initPay hides the loading indicator from onFinish; on the
        // WeChat-not-installed branch below, nothing else hides it.
        initPay(new OnTimerListener() {
            @Override
            public void onFinish() {
                hideLoading();
            }
        });
        startTimer();
        showLoading();
        // Stored before the request so that the order callbacks and the later SDK callbacks report
        // the channel chosen here.
        mPayWay = payWay;
        if (mPayWay == PayWay.WX) {
            // Without the WeChat app the order is never requested and no listener callback fires.
            if (AppUtil.isWeixinApplication(mApplication)) {
                getPayOrder(PayWay.WX.getValue(), productid,discount,ext1,ext2,ext3,ext4);
            } else {
                ToastUtil.show(R.string.loginlib_wx_uninstalled_hint);
            }
        } else {
            // Any channel other than WX is sent to the server as Alipay.
            getPayOrder(PayWay.ZFB.getValue(), productid,discount,ext1,ext2,ext3,ext4);
        }
    }

    /**
     * 微信支付回调
     *
     * @param errCode 错误码
     */
    public void payWechatCallback(int errCode) {
        hideLoading();
        // errCode comes from the WeChat response. 0 goes on to server verification through
        // getPayState rather than reporting success directly, -2 is reported as a cancel, and any
        // other code is reported as a failure carrying the code as text (for example -1 becomes
        // "-1").
        if (0 == errCode) {
            ToastUtil.show(R.string.loginlib_pay_success);
            getPayState();
        } else if (-2 == errCode) {
            ToastUtil.show(R.string.loginlib_pay_cancel);
            onPayCancel(mPayWay, mOrderNo);
        } else {
            ToastUtil.show(R.string.loginlib_pay_failed);
            onPayResult(false, mPayWay, mOrderNo, "微信回调错误码", String.valueOf(errCode));
        }
    }


    /**
     * 支付订单
     *
     * @param productid 支付ID
     */
    private void getPayOrder(String payway, String productid,int discount,int ext1,int ext2,int ext3,int ext4) {
        // The app name is sent with its spaces removed (for example "My App" becomes "MyApp"),
        // together with the version name, the discount and the four extension values.
        PayRepository.getInstance().payAppOrder(payway, productid, AppUtil.getAppName(mApplication).replace(" ", ""), AppUtil.getVersionName(mApplication), discount,ext1,ext2,ext3,ext4)
                .subscribe(new BaseObserver<RequestWrapper<PayOrderBean>>() {
                    @Override
                    public void onSuccess(RequestWrapper<PayOrderBean> requestWrapper) {
                        // The raw response JSON is kept so that a rejected order can be reported
                        // with both the text and the parsed bean.
                        String responseJsonString = requestWrapper.json;
                        PayOrderBean payOrderBean = requestWrapper.data;
                        if (payOrderBean.isSuccess()) {
                            // Saved before either SDK is launched, because the SDK callbacks and
                            // getPayState read mOrderNo rather than this bean.
                            mOrderNo = payOrderBean.getOrderno();
                            // payway is the string value sent to the server, so the WeChat branch
                            // is chosen by comparing it with the WX value, not by the mPayWay
                            // enum.
                            if (Objects.equals(payway, PayWay.WX.getValue())) {
                                PayReq request = new PayReq();
                                request.appId = payOrderBean.getPayappurl().getAppid();
                                request.partnerId = payOrderBean.getPayappurl().getPartnerid();
                                request.prepayId = payOrderBean.getPayappurl().getPrepayid();
                                request.packageValue = payOrderBean.getPayappurl().getPackageX();
                                request.nonceStr = payOrderBean.getPayappurl().getNoncestr();
                                // PayReq holds the timestamp as a string, so the value is
                                // converted by concatenation; for example 12345 becomes "12345".
                                request.timeStamp = payOrderBean.getPayappurl().getTimestamp() + "";
                                request.sign = payOrderBean.getPayappurl().getSign();
                                // 微信支付
                                IWXAPI wxapi = WXAPIFactory.createWXAPI(mApplication, payOrderBean.getPayappurl().getAppid(), true);
                                wxapi.sendReq(request);
                            } else {
                                // 支付宝支付
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // The gateway arrives with HTML-escaped ampersands, which
                                        // are restored before payV2; for example "a=1&amp;b=2"
                                        // becomes "a=1&b=2".
                                        String gateway = new Regex("&amp;").replace(payOrderBean.getPaygateway(),"&");
                                        // Uses whichever Activity ActivityManager reports as on
                                        // top at this moment, not one supplied by the caller.
                                        PayTask alipay = new PayTask(ActivityManager.getInstance().getTopActivity());
                                        Message msg = new Message();
                                        msg.what = 1;
                                        // payV2 blocks until the Alipay flow ends, so it runs on
                                        // its own thread and hands the result map to the
                                        // main-thread handler with what = 1.
                                        msg.obj = alipay.payV2(gateway, true);
                                        Bundle data = new Bundle();
                                        data.putString("orderno", payOrderBean.getOrderno()); // 增加 orderno
                                        msg.setData(data);
                                        aliPayHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        } else {
                            // A rejected order ends the flow here: loading is hidden and the
                            // failure is reported with the raw JSON and the bean.
                            hideLoading();
                            onPayResult(false, mPayWay, mOrderNo, "api/v4/payapporder", responseJsonString, payOrderBean);
                        }
                        // Runs for both outcomes of a parsed order, and on success it runs right
                        // after the SDK launch. Listeners therefore get onPayAppOrder while the
                        // payment itself is still pending.
                        onPayAppOrder(mOrderNo, payOrderBean.isSuccess());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        hideLoading();
                        // A failed request reports the exception text under the order endpoint,
                        // followed by onPayAppOrder with false.
                        onPayResult(false, mPayWay, mOrderNo, "api/v4/payapporder", throwableToString(e));
                        onPayAppOrder(mOrderNo, false);
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private final Handler aliPayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull final Message msg) {
            super.handleMessage(msg);
            hideLoading();
            if (msg.what == 1) {
                // Only resultStatus is read from the payV2 map: "9000" continues to server
                // verification, "6001" is treated as a cancel, and any other status is reported as
                // a failure whose message is the status string.
                Map<String, String> result = (Map<String, String>) msg.obj;
                if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                    getPayState();
                } else if (TextUtils.equals(result.get("resultStatus"), "6001")) {
                    ToastUtil.show(R.string.loginlib_pay_cancel);
                    onPayCancel(mPayWay, mOrderNo);
                } else {
                    ToastUtil.show(R.string.loginlib_pay_failed);
                    onPayResult(false, mPayWay, mOrderNo, "支付宝回调错误码", result.get("resultStatus"));
                }
            }
        }
    };


    /**
     * 获取支付状态
     */
    private void getPayState() {
        showLoading();
        UserInfo userInfo = LoginEntry.getInstance().getUserLiveData().getValue();
        // A null order number returns before any request is sent, so the loading indicator just
        // shown stays in place and no callback fires.
        if (mOrderNo == null) {
            return;
        }
        // Polls the order state. repeatWhen resubscribes 1000 ms after each completed request,
        // take(10) caps the responses at ten, takeUntil stops after the first successful one, and
        // takeLast(1) delivers only the last response. For example, failures on polls 1 to 3 and a
        // success on poll 4 mean four requests, and the observer sees the fourth; ten failures
        // mean the observer sees the tenth failure. An error from any request skips the remaining
        // polls and goes to onFailure.
        PayRepository.getInstance().getPayState(userInfo.getUsername(), mOrderNo).repeatWhen(new Function<Observable<Object>, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(@NonNull final Observable<Object> observable) throws Exception {
                return observable.delay(1000, TimeUnit.MILLISECONDS);
            }
        }).take(10).takeUntil(new Predicate<RequestWrapper<BaseResponse>>() {
            @Override
            public boolean test(@NonNull final RequestWrapper<BaseResponse> requestWrapper) throws Exception {
                return requestWrapper.data.isSuccess();
            }
        }).takeLast(1).subscribe(new BaseObserver<RequestWrapper<BaseResponse>>() {
            @Override
            public void onSuccess(final RequestWrapper<BaseResponse> requestWrapper) {
                hideLoading();
                String responseJsonString = requestWrapper.json;
                BaseResponse response = requestWrapper.data;
                // The server has confirmed the payment; the profile is refreshed before success is
                // reported, so listeners see the updated user data.
                if (response.isSuccess()) {
                    String username = LoginEntry.getInstance().getUserLiveData().getValue().getUsername();
                    String usertoken = LoginEntry.getInstance().getUserLiveData().getValue().getUsertoken();
                    memprofile(username, usertoken);
                } else {
                    ToastUtil.show(R.string.loginlib_pay_get_order_failed);
                    onPayResult(false, mPayWay, mOrderNo, "api/v4/payorderstate", responseJsonString, response);
                }
            }

            @Override
            public void onFailure(final Throwable e) {
                hideLoading();
                ToastUtil.show(R.string.loginlib_pay_get_order_failed);
                onPayResult(false, mPayWay, mOrderNo, "api/v4/payorderstate", throwableToString(e));
            }
        });
    }

    /**
     * 刷新个人信息
     *
     * @param username  用户名
     * @param usertoken 用户token
     */
    private void memprofile(String username, String usertoken) {
        showLoading();
        // Reloads the profile with the current username and token. On success the new UserInfo
        // replaces the LiveData value, and only then is onPayResult called with true, the one
        // place in this class that reports a payment as successful.
        LoginRepository.getInstance().memprofile(username, usertoken).subscribe(new BaseObserver<RequestWrapper<LoginResp>>() {

            @Override
            public void onSuccess(RequestWrapper<LoginResp> loginRespRequestWrapper) {
                hideLoading();
                LoginResp loginResp = loginRespRequestWrapper.data;
                if (loginResp.isSuccess()) {
                    LoginEntry.getInstance().getUserLiveData().setValue(loginResp.getUserinfo());
                    onPayResult(true, mPayWay, mOrderNo, "api/v4/memprofile", "支付正常");
                } else {
                    ToastUtil.show(R.string.loginlib_pay_refresh_info_failed);
                    onPayResult(false, mPayWay, mOrderNo, "api/v4/memprofile", loginRespRequestWrapper.json, loginResp);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                hideLoading();
                ToastUtil.show(R.string.loginlib_pay_refresh_info_failed);
                onPayResult(false, mPayWay, mOrderNo, "api/v4/memprofile", throwableToString(e));
            }
        });
    }


    /**
     * 下单结果回调
     */
    private void onPayAppOrder(String orderno, final boolean isSuccess) {
        // Called once per order attempt, whether or not the order was accepted, so the listener
        // can track orders separately from payment results.
        if (mPayResultListener != null) {
            mPayResultListener.onPayAppOrder(orderno, isSuccess);
        }
    }

    /**
     * 支付结果回调，并上报信息
     */
    private void onPayResult(boolean payResult, PayWay payWay, String orderno, String url, String msg) {
        // The listener is notified first. The analytics upload follows, and any exception from it,
        // including one from a missing user, is caught and logged after the callback has already
        // been delivered. The tracked text is the local time in yyyy-MM-dd HH:mm:ss form inside
        // brackets, a newline, then msg.
        if (mPayResultListener != null) {
            mPayResultListener.onPayResult(payWay, orderno, payResult);
            try {
                UserInfo user = LoginEntry.getInstance().getUserLiveData().getValue();
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                String uid = String.valueOf(user.getUid());
                String params = "[" + time + "]" + "\n" + msg;
                SensorsTrackerFactory.getSensorsTracker().trackHdApiParam(uid, url, params, new HdContextProperties());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 支付结果回调，并上报请求与响应参数
     */
    private <T> void onPayResult(boolean payResult, PayWay payWay, String orderno, String url, String request, T response) {
        // Same order of steps as the shorter overload, but the tracked text has labelled lines for
        // the time, the order number, the request text and the response serialized with Gson. The
        // user is fetched outside try but dereferenced inside it, so a null user is still caught.
        if (mPayResultListener != null) {
            mPayResultListener.onPayResult(payWay, orderno, payResult);
            UserInfo user = LoginEntry.getInstance().getUserLiveData().getValue();
            try {
                String uid = String.valueOf(user.getUid());
                String params = "时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()) +
                        "\n订单号：" + orderno +
                        "\n请求参数：" + request +
                        "\n响应参数：" + new Gson().toJson(response);
                SensorsTrackerFactory.getSensorsTracker().trackHdApiParam(uid, url, params, new HdContextProperties());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    /**
     * 支付取消回调
     */
    private void onPayCancel(PayWay payWay, @NonNull String orderno) {
        // Cancels are only passed to the listener and are not sent to analytics, unlike failures.
        if (mPayResultListener != null) {
            mPayResultListener.onPayCancel(payWay, orderno);
        }
    }

    /**
     * 解析支付宝签约返回的数据
     */
    private void getBundleData(Bundle bundle) {
        // Reads the signing result JSON that OpenAuthTask put in the bundle. A missing or empty
        // value returns without any listener callback.
        String value = bundle.getString("alipay_user_agreement_page_sign_response");
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                String app_id = jsonObject.optString("app_id");
                String code = jsonObject.optString("code");
                String msg = jsonObject.optString("msg");
                String external_agreement_no = jsonObject.optString("external_agreement_no");
                // Code "10000" moves on to getPayState for the order stored by subscribePay,
                // "60001" is treated as a cancel, and any other code is reported as a failure with
                // the code string. JSON that cannot be parsed is reported with the exception text.
                if ("10000".equals(code)) {
                    getPayState();
                } else if ("60001".equals(code)) {
                    ToastUtil.show(R.string.loginlib_pay_cancel);
                    onPayCancel(mPayWay, mOrderNo);
                } else {
                    ToastUtil.show(R.string.loginlib_pay_failed);
                    onPayResult(false, mPayWay, mOrderNo, "支付宝失败错误码", code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onPayResult(false, mPayWay, mOrderNo, "解析支付宝数据异常", throwableToString(e));
            }
        }
    }

    /**
     * Writes each key as key=>value followed by a newline, in the bundle's key order; for example
     * a=1 and b=x give "a=>1\nb=>x\n". A null bundle gives the text "null".
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    /**
     * 订阅
     *
     * @param productid        产品ID
     * @param periodType       周期类型
     * @param periodCount      周期数
     * @param tradeName        交易名称
     * @param number           数量
     * @param amount           金额
     * @param activityDiscount 是否参与活动优惠
     * @param coupon           优惠券id
     */
    public void subscribePay(final Activity currentActivity, String productid, int periodType, int periodCount, int periodOption, String tradeName, int number, float amount, int activityDiscount, int coupon, int payOption, String extraInfo) {
        // Passes -1 for all four extension values.
        subscribePay(currentActivity, productid, periodType, periodCount, periodOption, tradeName, number, amount, activityDiscount, coupon, payOption, extraInfo, -1, -1, -1, -1);
    }

    /**
     * Sets up an Alipay deduction agreement. The server returns an order whose paygateway query
     * string goes to OpenAuthTask as sign_params, and the agreement outcome comes back through the
     * callback below and getBundleData.
     */
    public void subscribePay(final Activity currentActivity, String productid, int periodType, int periodCount, int periodOption, String tradeName, int number, float amount, int activityDiscount, int coupon, int payOption, String extraInfo, int ext1, int ext2, int ext3, int ext4) {
        if (!LoginEntry.getInstance().getUserLiveData().getValue().haveUserData()) {
            ToastUtil.show(R.string.loginlib_pay_not_login);
            return;
        }
        // Forced to Alipay before the request, because this flow has no channel argument and its
        // callbacks report mPayWay.
        mPayWay = PayWay.ZFB;
        initPay(new OnTimerListener() {
            @Override
            public void onFinish() {
                hideLoading();
            }
        });
        startTimer();
        showLoading();
        // Client details sent with the agreement request: package name, channel, version name,
        // WebView user agent, Android ID, device model, OS release and the Sensors distinct id.
        String packageName = currentActivity.getPackageName();
        String channel = AppUtil.getChannel(currentActivity);
        String version = AppUtil.getVersionName(currentActivity);
        String useragent = WebSettings.getDefaultUserAgent(currentActivity);
        String deviceid = SensorsUtil.getAndroidId(currentActivity);
        String model = Build.MODEL;
        String systemversion = Build.VERSION.RELEASE;
        String sensorsdistinctid = SensorsDataAPI.sharedInstance().getDistinctId();
        PayRepository.getInstance().subscribePay(productid, "app", periodType, periodCount, periodOption, tradeName, number, amount, activityDiscount, coupon, payOption,
                "android", "Android", packageName, channel, version, sensorsdistinctid,
                useragent, extraInfo, deviceid, model, systemversion, ext1, ext2, ext3, ext4)
                .subscribe(new BaseObserver<RequestWrapper<SubscribeBean>>() {
                    @Override
                    public void onSuccess(RequestWrapper<SubscribeBean> wrapper) {
                        String responseJsonString = wrapper.json;
                        SubscribeBean subscribeBean = wrapper.data;
                        if (subscribeBean.isSuccess()) {
                            mOrderNo = subscribeBean.getOrderno();
                            // Keeps only the text after the first '?', so "gateway?a=1&b=2"
                            // becomes "a=1&b=2". Without a '?', indexOf returns -1, and
                            // substring(0) keeps the whole string.
                            String mini_open_orderinfo = subscribeBean.getPaygateway().substring(subscribeBean.getPaygateway().indexOf("?") + 1);
                            OpenAuthTask authTask = new OpenAuthTask(currentActivity);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("sign_params", mini_open_orderinfo);
                            OpenAuthTask.BizType scene = OpenAuthTask.BizType.Deduct;
                            OpenAuthTask.Callback callback = new OpenAuthTask.Callback() {
                                @Override
                                public void onResult(int resultStatus, String result, Bundle bundle) {
                                    // Status 9000 hands the bundle to getBundleData, which decides
                                    // the outcome from the code inside it. Any other status is
                                    // reported as a failure with the status, the result text and
                                    // the bundle contents.
                                    if (resultStatus == 9000) {
                                        String bundleCache = bundleToString(bundle);
                                        String resultStatusMsg = "业务成功，结果码: " + resultStatus + "\n" +
                                                "结果信息: " + result + "\n" +
                                                "结果数据: " + bundleCache;
                                        getBundleData(bundle);
                                    } else {
                                        String resultStatusMsg = "业务失败，结果码: " + resultStatus + "\n" +
                                                "结果信息: " + result + "\n" +
                                                "结果数据: " + bundleToString(bundle);
                                        onPayResult(false, mPayWay, mOrderNo, "支付宝业务结果", resultStatusMsg);
                                    }
                                }
                            };
                            // The SDK opens the Alipay wallet to sign the agreement, or its H5 page when no wallet is
                            // usable, and reports the outcome to callback.
                            authTask.execute("", scene, map, callback, true);
                        } else {
                            // Shows a specific toast for known codes and hides loading before the
                            // rejection is reported with the raw JSON and the bean.
                            subscribeError(subscribeBean.getCode());
                            onPayResult(false, mPayWay, mOrderNo, "api/v4/payalipayappsignagreement", responseJsonString, wrapper.data);
                        }
                        // As in getPayOrder, this runs for both outcomes and, on success, right
                        // after the SDK launch.
                        onPayAppOrder(mOrderNo, subscribeBean.isSuccess());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        hideLoading();
                        onPayResult(false, mPayWay, mOrderNo, "api/v4/payalipayappsignagreement", throwableToString(e));
                        onPayAppOrder(mOrderNo, false);
                    }
                });
    }


    /**
     * 订阅
     *
     * @param productid        产品ID
     * @param periodType       周期类型
     * @param tradeName        交易名称
     * @param number           数量
     * @param amount           金额
     * @param activityDiscount 是否参与活动优惠
     * @param coupon           优惠券id
     */
    public void subscribePay(final Activity currentActivity, String productid, int periodType, String tradeName, int number, float amount, int activityDiscount, int coupon, int payOption, String extraInfo) {
        subscribePay(currentActivity, productid, periodType, tradeName, number, amount, activityDiscount, coupon, payOption, extraInfo, -1, -1, -1, -1);
    }

    /**
     * Pays a subscription order directly. The query part of paygateway goes to payV2 on a worker
     * thread, and the result reaches aliPayHandler just as a one-time Alipay payment does, so
     * success leads to getPayState for the order stored here.
     */
    public void subscribePay(final Activity currentActivity, String productid, int periodType, String tradeName, int number, float amount, int activityDiscount, int coupon, int payOption, String extraInfo, int ext1, int ext2, int ext3, int ext4) {
        if (!LoginEntry.getInstance().getUserLiveData().getValue().haveUserData()) {
            ToastUtil.show(R.string.loginlib_pay_not_login);
            return;
        }
        mPayWay = PayWay.ZFB;
        initPay(new OnTimerListener() {
            @Override
            public void onFinish() {
                hideLoading();
            }
        });
        startTimer();
        showLoading();
        String packageName = currentActivity.getPackageName();
        String channel = AppUtil.getChannel(currentActivity);
        String version = AppUtil.getVersionName(currentActivity);
        String useragent = WebSettings.getDefaultUserAgent(currentActivity);
        String deviceid = SensorsUtil.getAndroidId(currentActivity);
        String model = Build.MODEL;
        String systemversion = Build.VERSION.RELEASE;
        String sensorsdistinctid = SensorsDataAPI.sharedInstance().getDistinctId();
        PayRepository.getInstance().subscribePay(productid, "app", periodType, tradeName, number, amount, activityDiscount, coupon, payOption,
                "android", "Android", packageName, channel, version, sensorsdistinctid,
                useragent, extraInfo, deviceid, model, systemversion, ext1, ext2, ext3, ext4)
                .subscribe(new BaseObserver<RequestWrapper<SubscribeBean>>() {
                    @Override
                    public void onSuccess(RequestWrapper<SubscribeBean> wrapper) {
                        String responseJsonString = wrapper.json;
                        SubscribeBean subscribeBean = wrapper.data;
                        if (subscribeBean.isSuccess()) {
                            mOrderNo = subscribeBean.getOrderno();
                            // Same extraction as the signing flow: everything after the first '?',
                            // or the whole string if there is none.
                            String orderInfo = subscribeBean.getPaygateway().substring(subscribeBean.getPaygateway().indexOf("?") + 1);
                            // 阿里支付
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Uses the Activity passed by the caller, whereas getPayOrder
                                    // takes the current top Activity.
                                    PayTask alipay = new PayTask(currentActivity);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = result;
                                    // payV2 has returned by this point, so the handler receives
                                    // the finished result map on the main thread.
                                    aliPayHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            subscribeError(subscribeBean.getCode());
                            onPayResult(false, mPayWay, mOrderNo, "api/v4/payalipaywithsignagreement", responseJsonString, wrapper.data);
                        }
                        onPayAppOrder(mOrderNo, subscribeBean.isSuccess());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        hideLoading();
                        onPayResult(false, mPayWay, mOrderNo, "api/v4/payalipaywithsignagreement", throwableToString(e));
                        onPayAppOrder(mOrderNo, false);
                    }
                });
    }


    /**
     * 根据错误码提示订阅失败原因
     */
    private void subscribeError(int code) {
        // Codes 10065 and 10066 get their own toasts, and every code, unknown ones included, hides
        // the loading indicator.
        if (code == 10065) {
            ToastUtil.show(R.string.loginlib_pay_already_subscribe);
            hideLoading();
        } else if (code == 10066) {
            ToastUtil.show(R.string.loginlib_pay_cant_multi_subscribe);
            hideLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Fetches the point account of a logged-in user and forwards either the bean or the failure to
     * listener, which is called without a null check. No loading indicator or timer is used, and a
     * logged-out user gets only a toast and no listener call.
     */
    public void mempointaccount(final MempointaccountListener listener) {
        if (!LoginEntry.getInstance().getUserLiveData().getValue().haveUserData()) {
            ToastUtil.show(R.string.loginlib_pay_not_login);
            return;
        }
        PayRepository.getInstance().mempointaccount().subscribe(new BaseObserver<MempointaccountBean>() {
            @Override
            public void onSuccess(MempointaccountBean mempointaccountBean) {
                listener.onGetSuccess(mempointaccountBean);
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                listener.onGetFailed();
            }
        });
    }
}
