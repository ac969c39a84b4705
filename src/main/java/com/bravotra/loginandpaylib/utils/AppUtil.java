/*
 * Answers app and device questions through the PackageManager and Build: whether WeChat or QQ is
 * installed, this app's label, version name and CHANNEL meta-data, and the device model. The
 * install, version and channel lookups catch NameNotFoundException and return false or an empty
 * string.
 */
package com.bravotra.loginandpaylib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * App and device facts for requests: installed WeChat / QQ, the app's name, version and channel.
 */
public class AppUtil {
    public static boolean isWeixinApplication(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQApplication(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not found, so
            // reaching the next line means it is installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none, and callers then get an empty
            // string instead.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The channel the app was published through: the manifest meta-data "CHANNEL", or "" without one.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all. get returns an
            // Object because a numeric value such as 123 comes back as an Integer, which toString
            // turns into "123".
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
