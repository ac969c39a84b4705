/*
 * Runs WeChat sign-in from start to finish. It checks that the WeChat app is installed and sends
 * an auth request through the open SDK on a background thread, while a loading indicator and a
 * timer run. weChatCallBack then receives the SDK's response and exchanges the auth code with the
 * backend. If the current user needs binding, it binds the openid and then fetches the member
 * profile. Otherwise it stores the returned user directly. wechatLogin must run first, because its
 * initLogin call registers the listener that the BaseHelper reporting methods (onLoginResult,
 * onLoginSuccess, onLoginCancel) notify.
 */
package com.bravotra.loginandpaylib.core;

import android.app.Application;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.R;
import com.bravotra.loginandpaylib.config.LoginType;
import com.bravotra.loginandpaylib.entity.response.LoginResp;
import com.bravotra.loginandpaylib.entity.response.UserInfo;
import com.bravotra.loginandpaylib.listener.OnThirdLoginListener;
import com.bravotra.loginandpaylib.listener.OnTimerListener;
import com.bravotra.loginandpaylib.network.observer.BaseObserver;
import com.bravotra.loginandpaylib.network.observer.RequestWrapper;
import com.bravotra.loginandpaylib.network.repository.LoginRepository;
import com.bravotra.loginandpaylib.utils.AppUtil;
import com.bravotra.loginandpaylib.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXLoginHelper extends BaseHelper {

    /**
     * Kept so later steps can check the installed app and resolve string resources for toasts.
     */
    private final Application mApplication;
    private final IWXAPI mWxApi;

    public WXLoginHelper(Application application, String wxAppId) {
        this.mApplication = application;
        // The third argument enables signature checking. The app ID is registered right after,
        // before any request is sent through this instance.
        this.mWxApi = WXAPIFactory.createWXAPI(application, wxAppId, true);
        this.mWxApi.registerApp(wxAppId);
    }

    /**
     * Returns the single instance created and registered in the constructor.
     */
    public IWXAPI getWxApi() {
        return mWxApi;
    }

    public void weChatCallBack(BaseResp resp) {
        // The loading indicator and timer are cleared before the type check, so even an ignored
        // response ends the waiting state.
        hideLoading();
        cancelTimer();

        // Responses of any other command type, such as non-auth SDK replies, stop here without
        // notifying the listener.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) return;

        // Only ERR_OK carries an auth code, and the cast is valid because the type was checked
        // above. ERR_AUTH_DENIED reports a failed result carrying the error code. Every other
        // code, ERR_USER_CANCEL and unknown ones included, reports a cancel.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                processLogin(authResp.code);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                onLoginResult(false, LoginType.WX, "微信授权失败code码", String.valueOf(resp.errCode));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            default:
                onLoginCancel(LoginType.WX);
                break;
        }
    }

    /**
     * If WeChat is missing, the method only shows a toast and returns before initLogin, so the
     * listener gets no callback for that attempt.
     */
    public void wechatLogin(final OnThirdLoginListener onThirdLoginListener) {

        if (!AppUtil.isWeixinApplication(mApplication)) {
            ToastUtil.show(R.string.loginlib_wx_uninstalled_hint);
            return;
        }

        // When the timer runs out, the callback only hides the loading indicator and reports no
        // failure, so a late SDK response can still complete the login.
        super.initLogin(new OnTimerListener() {
            @Override
            public void onFinish() {
                hideLoading();
            }
        }, onThirdLoginListener);

        showLoading();

        // sendReq runs on a separate thread. Meanwhile the caller's thread goes on to start the
        // timer, so both begin together.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                mWxApi.sendReq(req);
            }
        }).start();

        startTimer();
    }

    /**
     * Uses the auth code for one backend call. There are two success routes: store the user at
     * once, or go through bindOpenId and then memprofile.
     */
    private void processLogin(String code) {
        showLoading();
        LoginRepository.getInstance().wechatLogin(code)
                .subscribe(new BaseObserver<RequestWrapper<LoginResp>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        hideLoading();
                        onLoginResult(false, LoginType.WX, "api/v4/loginappwechat", throwableToString(e));
                        ToastUtil.show(mApplication.getString(R.string.loginlib_login_error, ""));
                    }

                    @Override
                    public void onSuccess(RequestWrapper<LoginResp> response) {
                        hideLoading();
                        LoginResp resp = response.data;
                        if (resp.isSuccess()) {
                            // needBind is read from the user already held in the live data, not
                            // from this response. The fresh user info is then passed on for
                            // binding instead of replacing the stored value.
                            if (LoginEntry.getInstance().getUserLiveData().needBind()) {
                                bindOpenId(resp.getUserinfo());
                            } else {
                                LoginEntry.getInstance().getUserLiveData().setValue(resp.getUserinfo());
                                onLoginSuccess(LoginType.WX, resp.getUserinfo().getHead_portrait(), resp.getUserinfo().getNickname());
                                onLoginResult(true, LoginType.WX, "api/v4/loginappwechat", "登录正常");
                            }
                        } else {
                            // Failure results here carry the raw JSON and the parsed response,
                            // unlike the network-error path, which passes only the throwable's
                            // text.
                            onLoginResult(false, LoginType.WX, "api/v4/loginappwechat", response.json, resp);
                            ToastUtil.show(mApplication.getString(R.string.loginlib_login_error, "" + resp.getCode()));
                        }
                    }
                });
    }

    /**
     * Second step of the binding route. It passes the user info from the code exchange together
     * with the fixed argument 3. Failures show the bind-failed dialog instead of a toast.
     */
    private void bindOpenId(UserInfo userInfo){
        showLoading();
        LoginRepository.getInstance().bindOpenId(userInfo, 3)
                .subscribe(new BaseObserver<RequestWrapper<LoginResp>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        onLoginResult(false, LoginType.WX, "api/v4/virtualactbindopenid", throwableToString(e));
                        hideLoading();
                        showBindFailedDialog();
                    }

                    @Override
                    public void onSuccess(RequestWrapper<LoginResp> response) {
                        hideLoading();
                        LoginResp resp = response.data;
                        if (resp.isSuccess()) {
                            // Only the username and token from the bind response are passed on,
                            // and the profile call fetches the user that finally gets stored.
                            memprofile(resp.getUserinfo().getUsername(),resp.getUserinfo().getUsertoken());
                        } else {
                            onLoginResult(false, LoginType.WX, "api/v4/virtualactbindopenid", response.json, resp);
                            showBindFailedDialog();
                        }
                    }
                });
    }
    /**
     * Last step of the binding route. On success it stores the user and reports success in the
     * same way as the non-binding branch of processLogin.
     */
    private void memprofile(String username,String usertoken) {
        showLoading();
        LoginRepository.getInstance().memprofile(username, usertoken)
                .subscribe(new BaseObserver<RequestWrapper<LoginResp>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        onLoginResult(false, LoginType.WX, "api/v4/memprofile", throwableToString(e));
                        hideLoading();
                        ToastUtil.show(mApplication.getString(R.string.loginlib_login_error, ""));
                    }

                    @Override
                    public void onSuccess(RequestWrapper<LoginResp> response) {
                        hideLoading();
                        LoginResp resp = response.data;
                        if (resp.isSuccess()) {
                            LoginEntry.getInstance().getUserLiveData().setValue(resp.getUserinfo());
                            onLoginSuccess(LoginType.WX, resp.getUserinfo().getHead_portrait(), resp.getUserinfo().getNickname());
                            onLoginResult(true, LoginType.WX, "api/v4/memprofile", "登录正常");
                        } else {
                            onLoginResult(false, LoginType.WX, "api/v4/memprofile", response.json, resp);
                            ToastUtil.show(mApplication.getString(R.string.loginlib_login_error, "" + resp.getCode()));
                        }
                    }
                });
    }
}
