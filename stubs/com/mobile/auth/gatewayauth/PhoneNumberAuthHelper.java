// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth), not served by any registry: the helper.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.UUID;

/**
 * Like the SDK: getLoginToken opens the auth page showing the carrier's number; its login button
 * gives a one-key token ("600000") once the privacy box is ticked and shows the page's loading
 * view until hideLoginLoading, else reports the click ("700002"); leaving the page is a cancel
 * ("700000"). Results arrive on the main thread.
 */
public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper sInstance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    TokenResultListener tokenListener;
    AuthUIControlClickListener uiClickListener;
    ActivityResultListener activityResultListener;
    AuthRegisterXmlConfig xmlConfig;
    AuthUIConfig uiConfig = new AuthUIConfig();
    LoginAuthActivity page;
    private String sdkInfo;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.tokenListener = listener;
        return sInstance;
    }

    public static PhoneNumberAuthHelper getInstance() {
        return sInstance;
    }

    public void setAuthSDKInfo(String info) {
        // The key is kept but never checked; the SDK verifies it and fails its requests when it is
        // wrong.
        sdkInfo = info;
    }

    public void accelerateLoginPage(int timeout, final PreLoginResultListener listener) {
        // Always succeeds at once and ignores timeout; the SDK pre-fetches from the carrier and
        // can call onTokenFailed.
        mainHandler.post(() -> listener.onTokenSuccess("stand-in"));
    }

    public void checkEnvAvailable(int type) {
        // Always reports 600024 and ignores type; the SDK checks the SIM and mobile data and can
        // report that login is unavailable.
        post("{\"code\":\"600024\",\"msg\":\"env available\"}", true);
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        activityResultListener = listener;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenListener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        Intent intent = new Intent(context, LoginAuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        post("{\"code\":\"600001\",\"msg\":\"auth page shown\"}", true);
    }

    public void quitLoginPage() {
        if (page != null) {
            page.finish();
            page = null;
        }
    }

    public void hideLoginLoading() {
        if (page != null) {
            page.loading.setVisibility(View.GONE);
        }
    }

    /** The auth page's login button. */
    void onLoginClicked(Context context, boolean privacyChecked) {
        if (!privacyChecked) {
            if (uiClickListener != null) {
                uiClickListener.onClick("700002", context, "{\"isChecked\":false}");
            }
            return;
        }
        if (page != null) {
            page.loading.setVisibility(View.VISIBLE);
        }
        // A random UUID; the SDK's token comes from the carrier.
        post("{\"code\":\"600000\",\"msg\":\"ok\",\"token\":\"" + UUID.randomUUID() + "\"}", true);
    }

    void onPageCancelled() {
        post("{\"code\":\"700000\",\"msg\":\"user cancelled\"}", false);
    }

    private void post(final String json, final boolean success) {
        final TokenResultListener listener = tokenListener;
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> {
            if (success) {
                listener.onTokenSuccess(json);
            } else {
                listener.onTokenFailed(json);
            }
        });
    }
}
