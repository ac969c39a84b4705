/*
 * Gathers device and app attributes for event reporting: package name, brand, model, OS release
 * and a fixed platform code, plus MD5 hex digests of the IMEI and Android ID. Identifier lookups
 * and hashing go through SensorsUtil. A missing identifier comes back as an empty string, not as a
 * hash.
 */
package com.solnero.sensors.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class OCPCUtils {


    /**
     * 平台类型
     */
    public static int getHD_APP_PLATFORM() {
        return 2;
    }


    /**
     * App包名
     */
    public static String getHD_APP_ID(Context context) {
        return SensorsUtil.getPackageName(context);
    }

    /**
     * IMEI MD5加密后的值
     */
    public static String getIMEI_MD5(Context context) {
        String str = SensorsUtil.getIMEI(context);
        if (!TextUtils.isEmpty(str)) {
            return SensorsUtil.getMD5(str);
        }
        return "";
    }

    /**
     * 设别品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 设备型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }


    private static String getAndroidId(Context context) {
        return SensorsUtil.getAndroidId(context);
    }

    /**
     * AndroidID MD5加密后的值
     */
    public static String getAndroidID_MD5( Context context) {
        // getAndroidId is called again in the else branch, so SensorsUtil's cached identifier may
        // be read or written twice per call.
        if (TextUtils.isEmpty( getAndroidId( context ))) {
            return "";
        } else {
            return SensorsUtil.getMD5(getAndroidId( context ));
        }
    }

}
