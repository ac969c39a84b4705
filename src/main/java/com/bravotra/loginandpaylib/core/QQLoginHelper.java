/*
 * Drives a QQ third-party login from the authorization screen to a stored, signed-in user. qqLogin
 * opens the auth screen with iUiListener as its callback, and the host must pass its activity
 * result into onActivityResultData, which turns the returned intent into an onComplete, onError or
 * onCancel call. On completion, iUiListener stores the openid and access token on the auth client,
 * fetches the nickname and avatar asynchronously, and passes them to processLogin. processLogin
 * calls the app's login endpoint and, when the current user needs binding, continues through
 * bindOpenId and then memprofile. The loading indicator, login timer and result reporting come
 * from BaseHelper, and qqLogin also writes static ApiValue fields that persist beyond the call.
 */
package com.bravotra.loginandpaylib.core;

import app.ui.actions.ComposeHelpersKt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.auth.DefaultListener;
import app.auth.CallbackListener;
import app.auth.AuthClient;
import app.auth.UiError;

import app.openapi.ApiValue;

import callback.UIListenerManager;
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

import java.io.File;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

import login.LoginAuth;
import login.QqToken;

import callback.ApiCallbackWrapper;

import log.SdkLog;

import util.ChannelIdReader;
import util.ChannelUtils;
import util.HttpRequest;
import util.HttpUtils;
import util.ThreadManager;

import userinfo.TokenApiValue;

/**
 * Each instance creates its own auth client in the constructor and reuses it for every login
 * started through qqLogin.
 */
public class QQLoginHelper extends BaseHelper {

    private static final String TAG = "QQHelper";
    /**
     * Stays null when createInstance throws; qqLogin returns early in that case, so no auth flow
     * starts without a client.
     */
    private AuthClient mTencent;
    /**
     * Used for the install check and to resolve toast strings, so it is not tied to any one
     * activity passed to qqLogin.
     */
    private final Application mApplication;

    public QQLoginHelper(Application app, String appId) {
        this.mApplication = app;
        // Errors from client creation are only printed, which leaves mTencent null instead of
        // failing construction.
        try {
            mTencent = AuthClient.createInstance(app, appId);
            AuthClient.setPermissionGranted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the openid, nickname and avatar to the login endpoint, showing loading until the
     * server answers. An accepted response either finishes login here or, when the signed-in user
     * still needs an account bound, goes on to bindOpenId, which ends in memprofile. A refused
     * response or a network failure is reported with the endpoint path and shown as a toast,
     * carrying the server code for a refusal and an empty code for a failure.
     */
    private void processLogin(String openId, String nickname, String avatar) {
        showLoading();
        LoginRepository loginRepository = LoginRepository.getInstance();
        loginRepository.qqLogin(openId, nickname, avatar).subscribe(new BaseObserver<RequestWrapper<LoginResp>>() {

            @Override
            public void onSuccess(RequestWrapper<LoginResp> data) {
                hideLoading();
                LoginResp loginResp = data.data;
                if (loginResp.isSuccess()) {
                    // needBind is read from the user already held in LoginEntry, not from the new
                    // response, so the current user decides between binding and replacing the
                    // stored user.
                    if (LoginEntry.getInstance().getUserLiveData().needBind()) {
                        bindOpenId(loginResp.getUserinfo());
                    } else {
                        LoginEntry.getInstance().getUserLiveData().setValue(loginResp.getUserinfo());
                        onLoginSuccess(LoginType.QQ, loginResp.getUserinfo().getHead_portrait(), loginResp.getUserinfo().getNickname());
                        onLoginResult(true, LoginType.QQ, "api/v4/loginappqq", "登录正常");
                    }
                } else {
                    // Refusals pass the raw JSON and the parsed response to the report, while the
                    // onFailure branch below has only the throwable text.
                    onLoginResult(false, LoginType.QQ, "api/v4/loginappqq", data.json, loginResp);
                    ToastUtil.show(mApplication.getString(R.string.loginlib_login_error, loginResp.getCode() + ""));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                hideLoading();
                onLoginResult(false, LoginType.QQ, "api/v4/loginappqq", throwableToString(e));
                ToastUtil.show(mApplication.getString(R.string.loginlib_login_error, ""));
            }
        });
    }

    /**
     * Binds the QQ identity to the user returned by the login call, passing the fixed value 4 as
     * the second argument. On success, the bound account's username and token load the profile
     * through memprofile. On any failure, the result is reported and the bind-failed dialog is
     * shown, with no toast and no change to loading.
     */
    private void bindOpenId(UserInfo userInfo) {
        LoginRepository.getInstance().bindOpenId(userInfo, 4).subscribe(new BaseObserver<RequestWrapper<LoginResp>>() {

            @Override
            public void onSuccess(RequestWrapper<LoginResp> data) {
                LoginResp loginResp = data.data;
                if (loginResp.isSuccess()) {
                    memprofile(loginResp.getUserinfo().getUsername(), loginResp.getUserinfo().getUsertoken());
                } else {
                    onLoginResult(false, LoginType.QQ, "api/v4/virtualactbindopeni", data.json, loginResp);
                    showBindFailedDialog();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                onLoginResult(false, LoginType.QQ, "api/v4/virtualactbindopenid", throwableToString(e));
                showBindFailedDialog();
            }

        });
    }

    /**
     * Last step of the bind path: fetches the profile for the given username and token. Only when
     * the server accepts is it stored as the current user and success reported under the
     * memprofile path; otherwise it reports failure and shows the same error toast as
     * processLogin.
     */
    private void memprofile(String username, String usertoken) {
        LoginRepository loginRepository = LoginRepository.getInstance();
        loginRepository.memprofile(username, usertoken).subscribe(new BaseObserver<RequestWrapper<LoginResp>>() {
            @Override
            public void onSuccess(RequestWrapper<LoginResp> data) {
                LoginResp loginResp = data.data;
                if (loginResp.isSuccess()) {
                    LoginEntry.getInstance().getUserLiveData().setValue(loginResp.getUserinfo());
                    onLoginSuccess(LoginType.QQ, loginResp.getUserinfo().getHead_portrait(), loginResp.getUserinfo().getNickname());
                    onLoginResult(true, LoginType.QQ, "api/v4/memprofile", "登录正常");
                } else {
                    onLoginResult(false, LoginType.QQ, "api/v4/memprofile", data.json, loginResp);
                    ToastUtil.show(mApplication.getString(R.string.loginlib_login_error, loginResp.getCode() + ""));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                onLoginResult(false, LoginType.QQ, "api/v4/memprofile", throwableToString(e));
                ToastUtil.show(mApplication.getString(R.string.loginlib_login_error, ""));
            }
        });
    }

    /**
     * Receives the outcome of the authorization screen as delivered by onActivityResultData. Each
     * of the three callbacks first hides loading and cancels the timer started in qqLogin.
     */
    private final CallbackListener iUiListener = new DefaultListener() {


        @Override
        public void onComplete(Object response) {
            hideLoading();
            cancelTimer();
            try {
                // The response is the JSONObject built in onActivityResultData. A missing openid,
                // access_token or expires_in raises JSONException and lands in the outer catch,
                // which reports it as a parse failure.
                JSONObject jsonObject = (JSONObject) response;
                String openId = jsonObject.getString("openid");
                mTencent.setOpenId(openId);
                String accessToken = jsonObject.getString("access_token");
                String expires = jsonObject.getString("expires_in");
                mTencent.setAccessToken(accessToken, expires);

                /*  qq获取用户信息  */
                SdkLog.debug("openSDK_LOG.Tencent", "getQQToken()");
                AuthClient.reportEvent("getQQToken");
                QqToken qqToken = (QqToken) mTencent.qqAuth.token;
                ApiValue userInfoApi = new TokenApiValue(qqToken);
                // Second stage: the nickname and the figureurl_qq_2 avatar URL from the user-info
                // reply go, with the openid captured above, to processLogin. Errors and
                // cancellation here leave loading and the timer alone, because both were already
                // cleared at the start of the outer onComplete.
                DefaultListener userInfoListener = new DefaultListener() {
                    @Override
                    public void onComplete(Object userInfoResponse) {
                        try {
                            JSONObject jsonObject = (JSONObject) userInfoResponse;
                            String nickName = jsonObject.getString("nickname");
                            String headImageUrl = jsonObject.getString("figureurl_qq_2");
                            processLogin(openId, nickName, headImageUrl);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            onLoginResult(false, LoginType.QQ, "QQ获取用户信息异常", throwableToString(e));
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        onLoginResult(false, LoginType.QQ, "QQ授权出错", uiError.errorMsg);
                    }

                    @Override
                    public void onCancel() {
                        onLoginCancel(LoginType.QQ);
                    }
                };
                Bundle params = userInfoApi.buildParams();
                ApiCallbackWrapper callback = new ApiCallbackWrapper(userInfoListener);
                Context context = HttpUtils.appContext;
                SdkLog.debug("openSDK_LOG.HttpUtils", "OpenApi requestAsync");
                // Builds a GET request to user/get_simple_userinfo from the token's parameters and
                // runs it on the shared executor, so userInfoListener is called later, off this
                // call stack.
                HttpRequest request = new HttpRequest(qqToken, context, "user/get_simple_userinfo", params, "GET", callback);
                try {
                    ThreadManager.executor.execute(request);
                } catch (RejectedExecutionException ignored) {
                }

            } catch (JSONException e) {
                e.printStackTrace();
                onLoginResult(false, LoginType.QQ, "qq登录解析失败", throwableToString(e));

            }
        }

        // Authorization errors are reported under the same label as a JSON parse failure, with the
        // UiError message as the detail.
        @Override
        public void onError(UiError uiError) {
            hideLoading();
            cancelTimer();
            onLoginResult(false, LoginType.QQ, "qq登录解析失败", uiError.errorMsg);
        }

        @Override
        public void onCancel() {
            hideLoading();
            cancelTimer();
            onLoginCancel(LoginType.QQ);
        }
    };


    /**
     * Must be called from the host activity's onActivityResult for the auth result to reach a
     * listener. A listener registered in UIListenerManager for requestCode takes precedence;
     * otherwise iUiListener is used, and for request codes 11101, 11105 and 11106 a warning is
     * logged first. With resultCode -1 (Activity.RESULT_OK), the intent's key_action selects the
     * parsing rules.
     */
    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
        CallbackListener listener = iUiListener;
        SdkLog.debug("openSDK_LOG.Tencent", ComposeHelpersKt.buildIntPair(requestCode, resultCode, "onActivityResultData() reqcode = ", ", resultcode = ", ", data = null ? ").append(data == null).append(", listener = null ? ").append(listener == null).toString());
        AuthClient.reportEvent("onActivityResultData", "requestCode", requestCode, "resultCode", resultCode);
        UIListenerManager listenerManager = UIListenerManager.getInstance();
        SdkLog.debug("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode);
        CallbackListener l = listenerManager.takeListener(requestCode);
        if (l == null) {
            if (listener == null) {
                SdkLog.warn("openSDK_LOG.UIListenerManager", "onActivityResult can't find the listener");
                return;
            }
            // No registered listener for this request: log it and fall back to the login listener
            if (requestCode == 11101 || requestCode == 11105 || requestCode == 11106) {
                String secRequestTip;
                if (requestCode == 11101) {
                    secRequestTip = "登录的接口回调不能重新构建，暂时无法提供，先记录下来这种情况是否存在";
                } else if (requestCode == 11105) {
                    secRequestTip = "Social Api 的接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在";
                } else {
                    secRequestTip = "Social Api 的H5接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在";
                }
                SdkLog.warn("openSDK_LOG.UIListenerManager", secRequestTip);
            }
        } else {
            listener = l;
        }
        if (resultCode == -1) {
            // A successful result without an intent becomes error -6, because there is no action
            // or payload to read.
            if (data == null) {
                listener.onError(new UiError(-6, "onActivityResult intent data is null.",
                        "onActivityResult intent data is null."));
                return;
            }
            String action = data.getStringExtra("key_action");
            if ("action_login".equals(action)) {
                // When the auth screen sets this flag, this result calls no listener method at
                // all.
                boolean ignoreOnActivityResult = data.getBooleanExtra("key_auth_ignore_on_activity_result", false);
                if (ignoreOnActivityResult) {
                    SdkLog.debug("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, ignoreOnActivityResult");
                    return;
                }
                // For login, a non-zero key_error_code takes priority over any response. Otherwise
                // key_response must be present and valid JSON, and a null or unparsable response
                // becomes error -4.
                int errorCode = data.getIntExtra("key_error_code", 0);
                if (errorCode != 0) {
                    SdkLog.warn("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onError = " + errorCode);
                    String errorMsg = data.getStringExtra("key_error_msg");
                    String detail = data.getStringExtra("key_error_detail");
                    listener.onError(new UiError(errorCode, errorMsg, detail));
                } else {
                    String response = data.getStringExtra("key_response");
                    if (response == null) {
                        SdkLog.info("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete");
                        listener.onError(new UiError(-4, "服务器返回数据格式有误!", "response is null"));
                    } else {
                        try {
                            JSONObject jsonResponse = HttpUtils.parseJson(response);
                            listener.onComplete(jsonResponse);
                        } catch (JSONException e) {
                            listener.onError(new UiError(-4, "服务器返回数据格式有误!", response));
                            SdkLog.error("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error", e);
                        }
                    }
                }
            } else if ("action_share".equals(action) || "action_request_avatar".equals(action) || "action_request_dynamic_avatar".equals(action) || "action_request_set_emotion".equals(action) || "guildOpen".equals(action)) {
                // Share-style actions read the result and response extras instead of the key_
                // fields. Here cancel, error and complete map to the three callbacks, a null
                // response on complete is replaced by {"ret": 0}, and any other result value calls
                // nothing.
                String result = data.getStringExtra("result");
                String response = data.getStringExtra("response");
                if ("cancel".equals(result)) {
                    listener.onCancel();
                } else if ("error".equals(result)) {
                    listener.onError(new UiError(-6, "unknown error", response + ""));
                } else if ("complete".equals(result)) {
                    JSONObject jsonResponse = null;
                    try {
                        jsonResponse = new JSONObject(response == null ? "{\"ret\": 0}" : response);
                        listener.onComplete(jsonResponse);
                    } catch (JSONException e) {
                        SdkLog.error("openSDK_LOG.UIListenerManager", "JSONException", e);
                        listener.onError(new UiError(-4, "json error", response + ""));
                    }
                }
            } else if ("action_common_channel".equals(action)) {
                // Common-channel results copy the message extra into the parsed response before
                // onComplete. With no response, an empty JSONObject is delivered, so receivers
                // must tolerate missing fields.
                int errorCode = data.getIntExtra("key_error_code", 0);
                if (errorCode == 0) {
                    String response = data.getStringExtra("response");
                    JSONObject jsonResponse = null;
                    if (response != null) {
                        try {
                            String message = data.getStringExtra("message");
                            jsonResponse = HttpUtils.parseJson(response);
                            jsonResponse.put("message", message);
                            listener.onComplete(jsonResponse);
                        } catch (JSONException e) {
                            listener.onError(new UiError(-4, "服务器返回数据格式有误!", response));
                        }
                    } else {
                        listener.onComplete(new JSONObject());
                    }
                } else {
                    String errorMsg = data.getStringExtra("key_error_msg");
                    String detail = data.getStringExtra("key_error_detail");
                    listener.onError(new UiError(errorCode, errorMsg, detail));
                }
            } else {
                // Any other action follows the login rules without the ignore flag, except that a
                // missing key_response yields an empty JSONObject instead of an error.
                int errorCode = data.getIntExtra("key_error_code", 0);
                if (errorCode == 0) {
                    String response = data.getStringExtra("key_response");
                    if (response == null) {
                        listener.onComplete(new JSONObject());
                    } else {
                        try {
                            JSONObject jsonResponse = HttpUtils.parseJson(response);
                            listener.onComplete(jsonResponse);
                        } catch (JSONException e) {
                            listener.onError(new UiError(-4, "服务器返回数据格式有误!", response));
                        }
                    }
                } else {
                    String errorMsg = data.getStringExtra("key_error_msg");
                    String detail = data.getStringExtra("key_error_detail");
                    listener.onError(new UiError(errorCode, errorMsg, detail));
                }
            }
        } else {
            // Any result code other than -1 is reported as a cancellation, whatever the intent
            // holds.
            listener.onCancel();
        }
    }

    /**
     * Starts a login from the given activity after two checks: the QQ app must be installed (a
     * toast and return if not), and the client must exist (a silent return). initLogin registers
     * the caller's listener and a timer callback that hides loading; showLoading and startTimer
     * then run before the auth screen opens. Results come back only through iUiListener, once
     * onActivityResultData is fed the activity result.
     */
    public void qqLogin(Activity activity, OnThirdLoginListener listener) {
        if (!AppUtil.isQQApplication(mApplication)) {
            ToastUtil.show(R.string.loginlib_QQ_uninstalled_hint);
            return;
        }
        if (mTencent == null) return;
        initLogin(new OnTimerListener() {
            @Override
            public void onFinish() {
                hideLoading();
            }
        }, listener);
        showLoading();
        startTimer();
        SdkLog.debug("openSDK_LOG.Tencent", "login() with activity, scope is all");
        AuthClient.reportEvent("login_scope", "scope", "all");
        ApiCallbackWrapper qqAuth = mTencent.qqAuth;
        LoginAuth loginAuth = (LoginAuth) qqAuth.authAgent;
        SdkLog.debug("openSDK_LOG.QQAuth", "login()");
        SdkLog.debug("openSDK_LOG.QQAuth", "-->login activity: " + activity);
        try {
            // Log in through the OEM channel when the installed package carries a channel id
            String apkPath = ChannelUtils.getApkPath(activity);
            // A null APK path or an empty channel id falls through to the normal login below, and
            // so does any exception while reading it, after it is logged.
            if (apkPath != null) {
                String channelId = ChannelIdReader.readChannelId(new File(apkPath));
                if (!TextUtils.isEmpty(channelId)) {
                    SdkLog.verbose("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                    SdkLog.debug("openSDK_LOG.QQAuth", "loginWithOEM");
                    // These static ApiValue fields stay set after this call, and the channel id
                    // fills both appId and sdkPackage. The normal path below resets only
                    // isDesktop, so appId, sdkPackage and userId from an earlier channel login
                    // remain.
                    ApiValue.isDesktop = true;
                    String channel = channelId.equals("") ? "null" : channelId;
                    ApiValue.appId = channel;
                    ApiValue.sdkPackage = channel;
                    ApiValue.userId = "null";
                    loginAuth.login(activity, iUiListener);
                    return;
                }
            }
        } catch (Throwable e) {
            SdkLog.error("openSDK_LOG.QQAuth", "-->login get channel id exception.", e);
        }
        SdkLog.info("openSDK_LOG.QQAuth", "-->login channelId is null ");
        // Both paths pass the same iUiListener, so the later result handling does not depend on
        // which login branch ran.
        ApiValue.isDesktop = false;
        loginAuth.login(activity, iUiListener);
    }

}
