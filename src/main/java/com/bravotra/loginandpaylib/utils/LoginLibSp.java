/*
 * Keeps the login library's saved state in one encrypted preferences file named loginAndPayLib:
 * user info, A/B bean, login type, last login message, a time offset and an oaid string.
 * initLoginLibSp must run before any getter or setter, because sp stays null until then. Object
 * values are stored as Gson JSON strings and written with apply.
 */
package com.bravotra.loginandpaylib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravotra.loginandpaylib.config.LoginType;
import com.bravotra.loginandpaylib.entity.local.LastLoginMsg;
import com.bravotra.loginandpaylib.entity.response.AbBean;
import com.bravotra.loginandpaylib.entity.response.UserInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Objects;

public class LoginLibSp {
    public static final String USER_INFO = "loginLib_user_info";
    public static final String AB_BEAN = "loginLib_abBean";
    public static final String OAID_PEM = "oaid_pem";

    public static final String LOGIN_TYPE = "loginLib_login_type";

    public static final String LAST_LOGIN_MSG = "loginLib_last_login_msg";

    public static final String DIFFERENT_TIME = "loginLib_different_time";


    /**
     * Shared by every method here. After the first successful init, later calls keep this instance
     * whatever context they pass.
     */
    private static SharedPreferences sp;

    public static void initLoginLibSp(Context context) {
        if (sp == null) {
            try {
                sp = EncryptedPreferenceUtils.getSharedPreferences(context, "loginAndPayLib");
            } catch (GeneralSecurityException | IOException e) {
                // Crypto or file errors from opening the encrypted file are rethrown unchecked. sp
                // then stays null, so a later init call tries again.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Returns 0 when no offset has been stored.
     */
    public static long getDifferentTime() {
        return sp.getLong(DIFFERENT_TIME, 0);
    }

    public static void putDifferentTime(long time) {
        sp.edit().putLong(DIFFERENT_TIME, time).apply();
    }

    public static LastLoginMsg getLastLoginMsg() {
        String string = sp.getString(LAST_LOGIN_MSG, "");
        // A missing key gives the empty default, and "null" is what Gson writes for a null object.
        // Both mean nothing was saved, so an empty message with LoginType.NONE is returned.
        if (Objects.equals(string, "null") || string.isEmpty()) {
            return new LastLoginMsg(LoginType.NONE, "", "");
        }
        return new Gson().fromJson(string, LastLoginMsg.class);
    }

    public static void putLastLoginMsg(LastLoginMsg info) {
        String buff = new Gson().toJson(info);
        sp.edit().putString(LAST_LOGIN_MSG, buff).apply();
    }

    public static LoginType getLoginType() {
        // Compares the stored enum name with PHONE, WX, QQ and ONE_KEY in turn. A missing key or
        // any other name yields NONE.
        String string = sp.getString(LOGIN_TYPE, "");
        if (Objects.equals(string, LoginType.PHONE.name())) {
            return LoginType.PHONE;
        }
        string = sp.getString(LOGIN_TYPE, "");
        if (Objects.equals(string, LoginType.WX.name())) {
            return LoginType.WX;
        }
        string = sp.getString(LOGIN_TYPE, "");
        if (Objects.equals(string, LoginType.QQ.name())) {
            return LoginType.QQ;
        }
        string = sp.getString(LOGIN_TYPE, "");
        if (Objects.equals(string, LoginType.ONE_KEY.name())) {
            return LoginType.ONE_KEY;
        }
        return LoginType.NONE;
    }

    public static void putLoginType(LoginType loginType) {
        sp.edit().putString(LOGIN_TYPE, loginType.name()).apply();
    }

    public static UserInfo getUserInfo() {
        String string = sp.getString(USER_INFO, "");
        // Same "null"/empty handling as getLastLoginMsg, but returns a fresh UserInfo instead.
        if (Objects.equals(string, "null") || string.isEmpty()) {
            return new UserInfo();
        }
        return new Gson().fromJson(string, UserInfo.class);
    }

    public static void putUserInfo(UserInfo info) {
        String buff = new Gson().toJson(info);
        sp.edit().putString(USER_INFO, buff).apply();
    }

    public static AbBean getABBean() {
        String string = sp.getString(AB_BEAN, "");
        // Unlike the other getters, this returns null when nothing is stored. Only the empty
        // string is checked here; a stored "null" goes to Gson, which also returns null for that
        // JSON.
        if (string.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(string, AbBean.class);
    }

    public static void putABBean(AbBean abBean) {
        String buff = new Gson().toJson(abBean);
        sp.edit().putString(AB_BEAN, buff).apply();
    }

    public static String getOaidPem() {
        // Empty string when unset.
        return sp.getString(OAID_PEM, "");
    }

    public static void putOaidPem(String oaidPem) {
        sp.edit().putString(OAID_PEM, oaidPem).apply();
    }
}
