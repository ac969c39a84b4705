package app.sdk;

import android.os.Build;

import app.sdk.platform.Platform;

/** The machine name the QQ SDK reports. */
public final class SdkInfo {
    public static String machineName(Platform platform) {
        return Build.MODEL;
    }
}
