/*
 * Wraps the login endpoints of LoginApi: SMS and image verification codes, phone, QQ, WeChat and
 * accelerate logins, third-party and phone binding, token checks, profile lookups, virtual
 * registration and the server timestamp. Most methods fill a fresh request bean from their
 * arguments, and some also read the user held by LoginEntry. They then call build() on the bean
 * and ask the LoginApi service obtained from NormalNetworkApi for an Observable. Methods returning
 * RequestWrapper map every response into a wrapper that also carries the Gson serialization of the
 * bean that was sent, so callers see both sides of the exchange. Apart from the lazily created
 * singleton the class keeps no state, so the methods share nothing between calls.
 */
package com.bravotra.loginandpaylib.network.repository;

import com.bravotra.loginandpaylib.LoginEntry;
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
import com.bravotra.loginandpaylib.entity.response.UserInfo;
import com.bravotra.loginandpaylib.entity.response.VerifyImageResp;
import com.bravotra.loginandpaylib.network.NormalNetworkApi;
import com.bravotra.loginandpaylib.network.api.LoginApi;
import com.bravotra.loginandpaylib.network.observer.RequestWrapper;
import com.google.gson.Gson;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

/**
 * Each request bean is created inside the method that sends it, so concurrent calls on this single
 * instance never share a bean.
 */
public class LoginRepository {
    /**
     * Declared volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed instance, not a reference published before construction finished.
     */
    private static volatile LoginRepository sInstance;

    //使用私有构造方法，限制通过new方式创建对象
    private LoginRepository() {
    }

    /**
     * Returns the same instance on every call; once it exists, only the unlocked null check runs.
     */
    public static LoginRepository getInstance() {
        //第一个if,当实例已经存在时，直接返回，实现了懒加载，
        // 不必每次获取实例时都进入synchronized代码块
        if (sInstance == null) {
            //同步整个类，创建实例时不可访问
            synchronized (LoginRepository.class) {
                //第二个if，再次判空，说明第一个if返回false可能创建了实例
                if (sInstance == null) {
                    sInstance = new LoginRepository();
                }
            }
        }
        return sInstance;
    }

    //-------------------------------------------网络请求----------------------------------------------------------------

    /**
     * 手机验证码登录（有图验证码）
     */
    public Observable<RequestWrapper<LoginResp>> unsafePhoneLogin(String account, String smscode, String imgcode) {
        // A new bean per call lets the anonymous mapper below capture it and serialize exactly
        // what this call sent.
        PhoneLoginRequestBean request = new PhoneLoginRequestBean();
        Observable<LoginResp> observable = null;
        request.setAccount(account);
        request.setSmscode(smscode);
        // Account type is fixed at 0 on both phone-login paths; only the image code and the
        // endpoint differ between them.
        request.setAccounttype(0);

        request.setImgcode(imgcode);
        request.setShowvip(1);

        // All fields are set before build(), and this same bean, after build(), is what both the
        // service call and the Gson serialization below receive.
        request.build();
        observable = NormalNetworkApi.getService(LoginApi.class).unsafePhoneLogin(request);
        // map turns each LoginResp into a RequestWrapper; it runs once per emitted response, and
        // an error from the service passes straight through without reaching it.
        return observable.map(new Function<LoginResp, RequestWrapper<LoginResp>>() {
            @Override
            public RequestWrapper<LoginResp> apply(LoginResp loginResp) throws Exception {
                RequestWrapper<LoginResp> wrapper = new RequestWrapper<>();
                // json holds the request, not the response: Gson serializes the bean when the
                // response arrives, so it includes whatever build() left on it.
                wrapper.json = new Gson().toJson(request);
                wrapper.data = loginResp;
                return wrapper;
            }
        });

    }

    /**
     * 手机验证码登录（无图验证码）
     */
    public Observable<RequestWrapper<LoginResp>> safePhoneLogin(String account, String smscode) {
        PhoneLoginRequestBean request = new PhoneLoginRequestBean();
        Observable<LoginResp> observable;

        request.setAccount(account);
        request.setSmscode(smscode);
        request.setAccounttype(0);
        // imgcode is set to null explicitly; with a default Gson, as used below, a null field is
        // left out of the wrapper JSON.
        request.setImgcode(null);
        request.setShowvip(1);

        request.build();
        // Same bean type as unsafePhoneLogin but a different LoginApi method, chosen by whether an
        // image code is involved.
        observable = NormalNetworkApi.getService(LoginApi.class).safePhoneLogin(request);
        return observable.map(new Function<LoginResp, RequestWrapper<LoginResp>>() {
            @Override
            public RequestWrapper<LoginResp> apply(LoginResp loginResp) throws Exception {
                RequestWrapper<LoginResp> wrapper = new RequestWrapper<>();
                wrapper.json = new Gson().toJson(request);
                wrapper.data = loginResp;
                return wrapper;
            }
        });
    }

    /**
     * 获取短信验证码（有图形验证码）
     */
    public Observable<BaseResponse> unsafeSmsVerify(String account, String imgcode) {

        SmsRequestBean request = new SmsRequestBean();
        Observable<BaseResponse> observable;
        request.setAccount(account);
        // Both SMS variants send verifytype "quicklogin" and account type 0.
        request.setVerifytype("quicklogin");
        request.setAccounttype(0);
        request.setImgcode(imgcode);
        request.build();

        // Returned as a plain BaseResponse with no RequestWrapper, so callers of the SMS methods
        // never get the request JSON.
        observable = NormalNetworkApi.getService(LoginApi.class).getUnsafSmsVerify(request);
        return observable;
    }

    /**
     * 获取短信验证码，不用图形验证码
     */
    public Observable<BaseResponse> safeSmsVerify(String account) {
        SmsRequestBean request = new SmsRequestBean();
        Observable<BaseResponse> observable = null;
        request.setAccount(account);
        request.setVerifytype("quicklogin");
        request.setAccounttype(0);
        request.setImgcode(null);
        request.build();

        // Only the endpoint and the null image code distinguish this from unsafeSmsVerify.
        observable = NormalNetworkApi.getService(LoginApi.class).getSafSmsVerify(request);

        return observable;

    }

    /**
     * 获取图形验证码
     *
     * @param width    图形验证码宽
     * @param height   图形验证码高
     * @param length   图形验证码长度
     * @param fontsize 图形验证码字体大小
     */
    public Observable<VerifyImageResp> getImgVerify(int width, int height, int length, int fontsize) {
        VerifyImageRequestBean request = new VerifyImageRequestBean();
        Observable<VerifyImageResp> observable;
        request.setWidth(width);
        request.setHeight(height);
        request.setLength(length);
        request.setFontsize(fontsize);

        // The four dimensions are copied unchanged; no range check happens here, so zero or
        // negative values reach build() and the service as given.
        request.build();

        observable = NormalNetworkApi.getService(LoginApi.class).getImgVerify(request);
        return observable;
    }

    /**
     * 功能：QQ 快速登录
     */
    public Observable<RequestWrapper<LoginResp>> qqLogin(String openid, String nickname, String headportrait) {
        QQLoginRequestBean request = new QQLoginRequestBean();
        Observable<LoginResp> observable;
        request.setOpenid(openid);
        request.setNickname(nickname);
        request.setHeadportrait(headportrait);
        // showvip is set to 1 on every login path in this class (phone, QQ, WeChat, accelerate)
        // but not on the binding, profile or registration calls.
        request.setShowvip(1);

        request.build();

        observable = NormalNetworkApi.getService(LoginApi.class).loginAppQQ(request);
        return observable.map(new Function<LoginResp, RequestWrapper<LoginResp>>() {

            @Override
            public RequestWrapper<LoginResp> apply(LoginResp loginResp) throws Exception {
                RequestWrapper<LoginResp> wrapper = new RequestWrapper<>();
                wrapper.json = new Gson().toJson(request);
                wrapper.data = loginResp;
                return wrapper;
            }

        });
    }

    /**
     * 功能：将当前用户绑定第三方帐号
     *
     * @param info        开放平台用户信息类
     */
    public Observable<RequestWrapper<LoginResp>> bindOpenId(UserInfo info, int accountType) {
        OpenIdBindRequestBean request = new OpenIdBindRequestBean();
        Observable<LoginResp> observable;
        // Requires a current user: if getUserLiveData().getValue() returns null, this line throws
        // NullPointerException on the calling thread, before any Observable exists.
        request.setUsertoken(LoginEntry.getInstance().getUserLiveData().getValue().getUsertoken());
        // The open-platform user's username is what gets sent as the openid.
        request.setOpenid(info.getUsername());
        request.setAccounttype(accountType);
        //去掉昵称中的不换行空格
        request.setNickname(info.getNickname().replace("" + ((char) 160), ""));
        request.setHeadportrait(info.getHead_portrait());

        request.build();

        observable = NormalNetworkApi.getService(LoginApi.class).bindOpenId(request);
        return observable.map(new Function<LoginResp, RequestWrapper<LoginResp>>() {
            @Override
            public RequestWrapper<LoginResp> apply(LoginResp loginResp) throws Exception {
                RequestWrapper<LoginResp> wrapper = new RequestWrapper<>();
                wrapper.json = new Gson().toJson(request);
                wrapper.data = loginResp;
                return wrapper;
            }
        });
    }

    /**
     * 功能：微信快速登录
     */
    public Observable<RequestWrapper<LoginResp>> wechatLogin(String wechatCode) {
        WechatLoginRequestBean request = new WechatLoginRequestBean();
        Observable<LoginResp> observable;

        // Only the WeChat code and the showvip flag are set on this bean.
        request.setWechatcode(wechatCode);
        request.setShowvip(1);

        request.build();

        observable = NormalNetworkApi.getService(LoginApi.class).loginAppWeChat(request);
        return observable.map(new Function<LoginResp, RequestWrapper<LoginResp>>() {
            @Override
            public RequestWrapper<LoginResp> apply(LoginResp loginResp) throws Exception {
                RequestWrapper<LoginResp> wrapper = new RequestWrapper<>();
                wrapper.json = new Gson().toJson(request);
                wrapper.data = loginResp;
                return wrapper;
            }
        });
    }

    /**
     * Reuses the sign-out request bean: the account and its token.
     */
    public Observable<RequestWrapper<LoginResp>> memprofile(String account, String usertoken) {
        SignoutRequestBean request = new SignoutRequestBean();

        request.setAccount(account);
        request.setUsertoken(usertoken);

        request.build();
        // The usertoken comes from the caller rather than from LoginEntry, so no current user
        // needs to be held for this call.
        Observable<LoginResp> observable = NormalNetworkApi.getService(LoginApi.class).memprofile(request);
        return observable.map(new Function<LoginResp, RequestWrapper<LoginResp>>() {
            @Override
            public RequestWrapper<LoginResp> apply(LoginResp loginResp) throws Exception {
                RequestWrapper<LoginResp> wrapper = new RequestWrapper<>();
                wrapper.json = new Gson().toJson(request);
                wrapper.data = loginResp;
                return wrapper;
            }
        });
    }

    /**
     * 参数：usertoken
     * 功能：校验 usertoken 是否失效
     */
    public Observable<BaseResponse> checkToken(String usertoken) {
        CheckTokenRequest request = new CheckTokenRequest();
        Observable<BaseResponse> observable;
        request.setUsertoken(usertoken);
        request.build();
        // Validity is reported only through the returned BaseResponse; this method does not
        // inspect it or change any stored state.
        observable = NormalNetworkApi.getService(LoginApi.class).checkToken(request);
        return observable;
    }

    /**
     * 功能：获取个人信息
     */
    public Observable<PersonalInfo> personalInfo(String usertoken) {
        PersonalReq request = new PersonalReq();
        Observable<PersonalInfo> observable;

        // PersonalReq exposes usertoken as a field, so it is filled by direct assignment rather
        // than a setter.
        request.usertoken = usertoken;
        request.build();

        observable = NormalNetworkApi.getService(LoginApi.class).personalInfo(request);
        return observable;
    }

    /**
     * 功能：绑定手机号
     */
    public Observable<RequestWrapper<LoginResp>> bindPhone(String phone, String smscode, String imgcode) {
        // Read once at call time, so a user change after this point does not affect the bean; a
        // null value makes the getUsertoken() call below throw NullPointerException.
        UserInfo userInfo = LoginEntry.getInstance().getUserLiveData().getValue();
        PhoneBindRequestBean request = new PhoneBindRequestBean();
        Observable<LoginResp> observable;

        request.setUsertoken(userInfo.getUsertoken());
        request.setBindaccount(phone);
        request.setSmscode(smscode);
        request.setImgcode(imgcode);
        // Account type is fixed at 3 for phone binding, whereas bindOpenId takes it from its
        // caller.
        request.setAccounttype(3);

        request.build();

        observable = NormalNetworkApi.getService(LoginApi.class).phoneBind(request);
        return observable.map(new Function<LoginResp, RequestWrapper<LoginResp>>() {
            @Override
            public RequestWrapper<LoginResp> apply(LoginResp loginResp) throws Exception {
                RequestWrapper<LoginResp> wrapper = new RequestWrapper<>();
                wrapper.json = new Gson().toJson(request);
                wrapper.data = loginResp;
                return wrapper;
            }
        });
    }

    /**
     * 虚拟注册
     */
    public Observable<LoginResp> virtualactregister(boolean isAndroid) {
        VirtualRegisterRequest request = new VirtualRegisterRequest();
        Observable<LoginResp> observable;

        if (isAndroid) request.setDevicetype("android");
        else request.setDevicetype("andriod");

        request.build();

        // The LoginResp is returned unwrapped, so callers get no request JSON from this call.
        observable = NormalNetworkApi.getService(LoginApi.class).virtualactregister(request);
        return observable;
    }

    /**
     * 加速时长绑定
     */
    public Observable<RequestWrapper<LoginResp>> bindAccelerate(String accessToken, String usertoken) {
        BindAccelerateRequestBean request = new BindAccelerateRequestBean();
        Observable<LoginResp> observable;
        // Both tokens come from the caller; unlike bindOpenId and bindPhone, nothing is read from
        // LoginEntry.
        request.setAccesstoken(accessToken);
        request.setUsertoken(usertoken);
        request.build();
        observable = NormalNetworkApi.getService(LoginApi.class).bindaccelerate(request);
        return observable.map(new Function<LoginResp, RequestWrapper<LoginResp>>() {
            @Override
            public RequestWrapper<LoginResp> apply(LoginResp loginResp) throws Exception {
                RequestWrapper<LoginResp> wrapper = new RequestWrapper<>();
                wrapper.json = new Gson().toJson(request);
                wrapper.data = loginResp;
                return wrapper;
            }
        });
    }

    /**
     * 加速登录
     */
    public Observable<RequestWrapper<LoginResp>> loginAccelerate(String accessToken) {
        LoginAccelerateRequestBean request = new LoginAccelerateRequestBean();
        Observable<LoginResp> observable;
        request.setAccesstoken(accessToken);
        // Same showvip flag as the other login paths; the access token is the only other field
        // set.
        request.setShowvip(1);
        request.build();
        observable = NormalNetworkApi.getService(LoginApi.class).loginAccelerate(request);
        return observable.map(new Function<LoginResp, RequestWrapper<LoginResp>>() {
            @Override
            public RequestWrapper<LoginResp> apply(LoginResp loginResp) throws Exception {
                RequestWrapper<LoginResp> wrapper = new RequestWrapper<>();
                wrapper.json = new Gson().toJson(request);
                wrapper.data = loginResp;
                return wrapper;
            }
        });
    }

    /**
     * 获取时间戳
     */
    public Observable<TimeStamp> getTimeStamp() {
        // No request bean and no build() step, because the service method takes no arguments.
        return NormalNetworkApi.getService(LoginApi.class).getTimeStamp();
    }
}
