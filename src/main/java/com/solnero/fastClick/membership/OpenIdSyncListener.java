package com.solnero.fastClick.membership;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

import com.bumptech.glide.f;
import com.bravotra.loginandpaylib.listener.OnInitUserInfoListener;

/**
 * Supplies the OpenID during user-info initialisation and turns the outcome into a UI message. The
 * refreshing flag both skips the package probe and picks the refresh-specific messages.
 */
public final class OpenIdSyncListener implements OnInitUserInfoListener, p.a_2 {
    public boolean refreshing;
    private boolean probed;

    public OpenIdSyncListener(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public OpenIdSyncListener() {
        this(false);
    }

    /**
     * Returns null for a null context or when the OpenID service is absent. Returns an empty
     * string when the service can't be bound in time or the call throws, and the ID otherwise. It
     * must run off the main thread.
     */
    @Override
    public String b(Context context) {
        if (context == null) {
            return null;
        }
        // The probe runs once per instance and writes its result to the shared f fields. An
        // instance built with true relies on an earlier probe and throws if none has run.
        if (!refreshing && !probed) {
            Context applicationContext = context.getApplicationContext();
            boolean supported = false;
            try {
                PackageInfo packageInfo = applicationContext.getPackageManager()
                        .getPackageInfo("com.heytap.openid", 0);
                // The OpenID service counts as available only with a version of at least 1
                if (Build.VERSION.SDK_INT >= 28 ? packageInfo != null && packageInfo.getLongVersionCode() >= 1L
                        : packageInfo != null && packageInfo.versionCode >= 1) {
                    supported = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package leaves supported false, so later calls return null without
                // trying to bind.
                e.printStackTrace();
            }
            f.b = supported;
            f.a = true;
            probed = true;
        }
        boolean initialized = f.a;
        if (!initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        if (!f.b) {
            return null;
        }
        if (!initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        v3.e sdk = n.b_2.a;
        Context applicationContext = context.getApplicationContext();
        String openId;
        // Callers serialise on the sdk object, so only one bind-and-wait runs at a time.
        synchronized (sdk) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            if ((l.c_2) sdk.a == null) {
                // With no binder held yet, bind with flag 1 (Context.BIND_AUTO_CREATE). A failed
                // bind skips the wait and ends in the empty result.
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                // Wait up to three seconds for the service connection to deliver the binder
                if (applicationContext.bindService(intent, (n.a_2) sdk.e_2, 1)) {
                    synchronized (sdk.d) {
                        try {
                            // The timed wait returns after 3000 ms even if nothing notifies sdk.d.
                            sdk.d.wait(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Check the binder again, because the wait may have timed out without a
                // connection.
                if ((l.c_2) sdk.a == null) {
                    openId = "";
                } else {
                    try {
                        openId = sdk.e(applicationContext);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        openId = "";
                    }
                }
            } else {
                try {
                    openId = sdk.e(applicationContext);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    openId = "";
                }
            }
        }
        return openId;
    }

    /**
     * Only a refresh shows its own text. Otherwise the current message is published again
     * unchanged.
     */
    @Override
    public void failed() {
        MembershipManager.refreshUiState(refreshing
                ? "Account refresh failed. Please try again."
                : MembershipManager.uiStateFlow.getValue().message);
    }

    @Override
    public void success() {
        MembershipManager.refreshUiState(refreshing
                ? "Account info synced."
                : MembershipManager.uiStateFlow.getValue().message);
    }
}
