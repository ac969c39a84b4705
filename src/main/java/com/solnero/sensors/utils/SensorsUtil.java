/*
 * Shared helpers for the analytics layer: endpoint constants, copying map entries into JSON event
 * properties, an identifier with a SharedPreferences fallback, MD5 hex hashing, package info
 * lookup, null-tolerant JSON reads, page-view tracking through SensorsDataAPI and timestamp
 * formatting. The base URLs are static finals read from SensorsTrackerFactory's URL manager when
 * this class is first loaded, so that manager must be ready before any member here is touched.
 * Apart from the preferences written by getAndroidId, the methods keep no state.
 */
package com.solnero.sensors.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.solnero.sensors.SensorsTrackerFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsUtil {

    /**
     * 请求地址 测试
     */
    public static final String SERVICE_URL_TEST = SensorsTrackerFactory.getUrlManager().getOcpcTestUrl();
    /**
     * 请求地址 正式
     */
    public static final String SERVICE_URL = SensorsTrackerFactory.getUrlManager().getOcpcUrl();

    /**
     * 获取地区的接口
     */
    public static final String AREA_URL = SensorsTrackerFactory.getUrlManager().getAreaUrl();

    public static final int REQUEST_EARER_RESULT = 1010101;

    /**
     * 普通获取数据的接口
     */
    public static final String OCPC_URL = "/common/event.php";
    /**
     * 百度获取数据的接口
     */
    public static final String BAIDU_URL = "/baidu/event_app";
    /**
     * 头条获取数据的接口
     */
    public static final String TOUTIAO_URL = "/toutiao/event";
    /**
     * 快手获取数据的接口
     */
    public static final String KUAI_SHOU_URL = "/ks/event";


    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";


    public static void addAttributes(JSONObject properties, Map<String, Object> map) throws JSONException {
        if (map == null) {
            return;
        }
        // Each entry overwrites any property with the same key. A null or empty map leaves
        // properties untouched.
        if (map.size() > 0) {
            for (String key : map.keySet()) {
                properties.put(key, map.get(key));
            }
        }
    }


    /**
     * 获取Android唯一标识字段
     * 优先使用sensorsdata的唯一标识并缓存，获取不到时返回缓存的值
     */
    public static String getAndroidId(Context context) {
        SharedPreferences account = context.getSharedPreferences("sensor_shared_file", 0);
        SharedPreferences.Editor editor = account.edit();
        // The Sensors Data SDK identifier is preferred, and a non-empty value is saved under
        // sensor_androidid. A later call that gets an empty identifier then returns the last saved
        // one, or an empty string if none was ever stored.
        String androidID = SensorsDataUtils.getIdentifier(context);
        if (androidID.equals("")) {
            String sensor_androidid = account.getString("sensor_androidid", "");
            return sensor_androidid;
        } else {
            editor.putString("sensor_androidid", androidID);
            editor.apply();
            return androidID;
        }
    }

    /**
     * 获取IMEI1
     */
    public static String getIMEI(final Context context) {
        return "";
    }

    /**
     * 获取IMEI2
     */
    public static String getIMEI2(Context context) {
        return "";
    }


    public static String getMD5(String val) {
        if (TextUtils.isEmpty(val)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes());
            byte[] m = md5.digest();//加密
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < m.length; i++) {
                // Masking maps the signed byte to 0..255, and values up to 0xf get a leading zero
                // so each byte gives two hex digits. For example, byte 0x0a becomes "0a", and the
                // 16-byte digest becomes 32 characters.
                int a = m[i] & 0xff;
                if (a <= 0xf)
                    sb.append("0");
                sb.append(Integer.toHexString(a));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, in which case the input is returned unhashed.
        return val;
    }


    /**
     * 获取apk包名
     */
    public static String getPackageName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null on lookup failure, whereas getVersionName returns an empty string.
        return null;
    }


    /**
     * 获取当前版本号
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getSensorsJsonStringValue(JSONObject jo, String sTag) {
        String sValue = "";
        // A missing key and a JSON null both give an empty string. A non-string value is turned
        // into its string form by getString.
        if (jo.isNull(sTag)) {   // 返回字段为null,直接给空串
            sValue = "";
        } else {
            try {
                sValue = jo.getString(sTag);
            } catch (Exception e) {
                e.printStackTrace();
                sValue = "";
            }
        }

        return sValue;
    }

    public static Long getSensorsJsonLongValue(JSONObject jo, String sTag) {
        long bValue = 0;
        // Missing, null or non-numeric values all give 0. A numeric string such as "42" is parsed
        // to 42 by getLong.
        if (!jo.isNull(sTag)) {
            try {
                bValue = jo.getLong(sTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bValue;
    }


    /**
     * 返回带页面标题的json对象
     */
    public static JSONObject registerActivity(String title) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", title);
        return properties;
    }

    public static void registerFragment(String title) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", title);
            // JSON and tracking failures are printed and swallowed, so the page view may go
            // unreported without any sign to the caller.
            SensorsDataAPI.sharedInstance().trackViewScreen(null, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getDate2String(long time, String format) {
        // time is in seconds: 1700000000 becomes 1700000000000 ms and is then formatted in the
        // default locale and time zone.
        Date d1 = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(d1);
    }

    public static String getLocalDate2String(long time, String str) {
        // Unlike getDate2String, time here is already in milliseconds and is not scaled.
        Date d1 = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(str, Locale.getDefault());
        return sdf.format(d1);
    }
}
