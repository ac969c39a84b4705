package app.sdk;

import android.os.Build;

import app.sdk.platform.Platform;
import common.SdkConfig;

/** The QQ SDK's config under its other name: appContext is common.SdkConfig's; and the machine name. */
public final class SdkInfo extends SdkConfig {
    public static String machineName(Platform platform) {
        return Build.MODEL;
    }
}
