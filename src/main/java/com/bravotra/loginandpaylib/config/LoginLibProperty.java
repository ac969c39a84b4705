/*
 * Holds the configuration of the login library: server and identity strings, third-party app ids,
 * agreement links, many Android resource ids for drawables, colors and strings, and vertical
 * offsets for page elements. Values are collected in the nested Builder, which starts from library
 * default resources and offsets, and are copied into a new LoginLibProperty by build(). After that
 * the object exposes them only through getters. build() demands baseUrl, androidId and
 * productInfo; every other setting may stay at its builder default. The header map is the one
 * value not copied by value: the built object keeps the builder's own map.
 */
package com.bravotra.loginandpaylib.config;

import com.bravotra.loginandpaylib.R;

import java.util.HashMap;

/**
 * No constructor is declared, so the implicit public one also exists; an instance made with it
 * rather than build() has null strings, false flags and zero for every id, color and offset,
 * because the defaults live only in Builder.
 */
public class LoginLibProperty {

    // 用于一键登录
    private String oneKeyToken;
    // 基础项目信息
    private String androidId;
    /**
     * Required: build() rejects null here, as it does for baseUrl and androidId, but an empty
     * string passes the check.
     */
    private String productInfo;
    /**
     * Required by build(); also null-checked first, so a missing baseUrl is reported before any
     * other missing field.
     */
    private String baseUrl;
    /**
     * Optional links; build() copies them as given, so they stay null unless the matching setter
     * was called.
     */
    private String privacyUrl;
    private String userAgreementUrl;
    /**
     * Optional; no check is made on either app id, so both may be null in a built object.
     */
    private String qqAppId;
    private String wechatAppId;
    /**
     * The ...ResId fields default to R.drawable ids in the builder, so they hold drawable resource
     * ids rather than images or sizes.
     */
    private int logoImgResId;
    private int wechatResId;
    private int logBtnResId;
    private int privacyCbResId;
    // 弹窗相关
    private int dialogCancelBtnResId;
    private int dialogOkBtnResId;
    private int dialogBgResId;

    // vip提示文本
    private int vipHintText;
    private int phoneResId;
    private int qqtResId;
    private int backBtnResId;

    private int pageBgResId;

    // 颜色修改
    private int vipHintTextColor;
    /**
     * Color fields default to R.color resource ids rather than packed color values, so callers of
     * the with...Color setters should pass the same kind of value for consistency.
     */
    private int numberColor;
    private int logBtnTextColor;
    private int privacyColor;
    private int privacyClickColor;
    private int otherLoginTextColor;
    private int phonePageTitleTextColor;
    private int phonePageInputHintTextColor;
    private int phonePageInputTextColor;
    private int dialogContentTextColor;
    private int dialogContentTextClickColor;
    private int dialogCancelTextColor;
    private int dialogOkTextColor;
    private int lastMsgTextColor;
    private int lastTagResId;

    // 是否勾选
    private boolean isChecked;
    // 是否调试
    private boolean isDebug;

    // 各元素偏移
    // 进入app之名
    private int appName;
    // logo偏移量
    private int logoOffsetY;
    // 手机号码位置
    private int numFieldOffsetY;
    // 上次登录提示偏移量
    private int lastLoginMsgOffsetY;
    // 登录按钮偏移量
    private int logBtnOffsetY;
    // 隐私协议偏移量
    private int privacyOffsetY;
    // 上次登录提示背景
    private int lastMsgBgResId;

    /**
     * Extra key/value pairs gathered by Builder.addHeader; this is the builder's own map, so it
     * can still change after build() through the builder or through getHeader().
     */
    private HashMap<String, String> header;

    /**
     * Builder's constructor is private, so this is the only way to obtain one from outside the
     * class.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Optional: build() does not require it, so it is null when withOneKeyToken was never called.
     */
    public String getOneKeyToken() {
        return oneKeyToken;
    }

    /**
     * Returns a string resource id (default R.string.loginlib_vip_hint), not the text itself.
     */
    public int getVipHintText() {
        return vipHintText;
    }

    public String getAndroidId() {
        return androidId;
    }

    /**
     * False unless withIsChecked(true) was called on the builder.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public int getLogoImgResId() {
        return logoImgResId;
    }

    public int getWechatResId() {
        return wechatResId;
    }

    public int getQqtResId() {
        return qqtResId;
    }

    public int getLogBtnResId() {
        return logBtnResId;
    }

    public int getPrivacyCbResId() {
        return privacyCbResId;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getLogBtnTextColor() {
        return logBtnTextColor;
    }

    public int getPrivacyColor() {
        return privacyColor;
    }

    public int getPrivacyClickColor() {
        return privacyClickColor;
    }

    public int getOtherLoginTextColor() {
        return otherLoginTextColor;
    }

    public int getLogoOffsetY() {
        return logoOffsetY;
    }

    public int getNumFieldOffsetY() {
        return numFieldOffsetY;
    }

    public int getLastLoginMsgOffsetY() {
        return lastLoginMsgOffsetY;
    }

    public int getLogBtnOffsetY() {
        return logBtnOffsetY;
    }

    public int getPrivacyOffsetY() {
        return privacyOffsetY;
    }

    /**
     * Returns the live map, not a copy; edits here are seen by every holder of this object and by
     * the builder that made it.
     */
    public HashMap<String, String> getHeader() {
        return header;
    }

    /**
     * Read by UrlManager.getOcpcChannelUrl to choose between its test and production channel URL;
     * false unless withIsDebug(true) was called.
     */
    public boolean isDebug() {
        return isDebug;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Despite being an int, this is a string resource id (default R.string.loginlib_app_name), not
     * a name.
     */
    public int getAppName() {
        return appName;
    }

    public int getVipHintTextColor() {
        return vipHintTextColor;
    }

    public int getPhoneResId() {
        return phoneResId;
    }

    public int getBackBtnResId() {
        return backBtnResId;
    }

    public int getPhonePageTitleTextColor() {
        return phonePageTitleTextColor;
    }

    public int getPhonePageInputHintTextColor() {
        return phonePageInputHintTextColor;
    }

    public int getPhonePageInputTextColor() {
        return phonePageInputTextColor;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public int getLastTagResId() {
        return lastTagResId;
    }

    public int getPageBgResId() {
        return pageBgResId;
    }

    public int getDialogBgResId() {
        return dialogBgResId;
    }

    public int getDialogCancelBtnResId() {
        return dialogCancelBtnResId;
    }

    public int getDialogOkBtnResId() {
        return dialogOkBtnResId;
    }

    public int getDialogContentTextColor() {
        return dialogContentTextColor;
    }

    public int getDialogContentTextClickColor() {
        return dialogContentTextClickColor;
    }

    public int getDialogCancelTextColor() {
        return dialogCancelTextColor;
    }

    public int getDialogOkTextColor() {
        return dialogOkTextColor;
    }

    public int getLastMsgBgResId() {
        return lastMsgBgResId;
    }

    public int getLastMsgTextColor() {
        return lastMsgTextColor;
    }

    /**
     * Mutable collector of settings: each with... setter overwrites one field and returns this for
     * chaining, and build() can be called repeatedly, each call producing a new LoginLibProperty
     * from the current values.
     */
    public static final class Builder {
        private String oneKeyToken;
        private String baseUrl;
        private String androidId;
        private String productInfo;
        private String userAgreementUrl;
        private String qqAppId;
        private String wechatAppId;
        private String privacyUrl;

        /**
         * Both flags start false when not set.
         */
        private boolean isChecked;
        private boolean isDebug;
        /**
         * Library drawable defaults; build() copies the int unchecked, so any drawable id passed
         * to a setter replaces them.
         */
        private int backBtnResId = R.drawable.loginlib_ic_back_black;
        private int logoImgResId = R.drawable.loginlib_default_head;
        private int wechatResId = R.drawable.loginlib_ic_wechat;
        private int qqtResId = R.drawable.loginlib_ic_qq;
        private int phoneResId = R.drawable.loginlib_ic_phone;
        private int logBtnResId = R.drawable.loginlib_slc_login_btn;
        private int privacyCbResId = R.drawable.loginlib_slc_cb_policy;

        private int pageBgResId = R.drawable.loginlib_shape_page_bg;
        /**
         * The dialog background defaults to the same drawable as the page background, so
         * withPageBgResId alone leaves the dialog on the default drawable.
         */
        private int dialogBgResId = R.drawable.loginlib_shape_page_bg;
        private int dialogCancelBtnResId = R.drawable.loginlib_shape_privacy_cancel;
        private int dialogOkBtnResId = R.drawable.loginlib_shape_privacy_ok;

        private int lastMsgBgResId = R.drawable.loginlib_shape_last_login_tag;
        private int lastTagResId = R.drawable.loginlib_last_login_tag;

        /**
         * Text comes in as a string resource id, so withVipHintText expects an R.string id rather
         * than a literal.
         */
        private int vipHintText = R.string.loginlib_vip_hint;

        /**
         * Several colors share one default resource, e.g. numberColor, logBtnTextColor and the
         * dialog texts all start at the same black, so overriding one leaves the rest unchanged.
         */
        private int numberColor = R.color.loginlib_color_black;
        private int logBtnTextColor = R.color.loginlib_color_black;
        private int privacyColor = R.color.loginlib_color_999999;
        private int privacyClickColor = R.color.loginlib_color_2196F3;
        private int vipHintTextColor = R.color.loginlib_color_2196F3;
        private int otherLoginTextColor = R.color.loginlib_color_999999;
        /**
         * The phone page title, hint and input colors default to white, unlike most other text,
         * which defaults to black.
         */
        private int phonePageTitleTextColor = R.color.loginlib_color_white;
        private int phonePageInputHintTextColor = R.color.loginlib_color_white;
        private int phonePageInputTextColor = R.color.loginlib_color_white;
        private int dialogContentTextColor = R.color.loginlib_color_black;
        private int dialogContentTextClickColor = R.color.loginlib_color_2196F3;
        private int dialogCancelTextColor = R.color.loginlib_color_black;
        private int dialogOkTextColor = R.color.loginlib_color_black;
        private int lastMsgTextColor = R.color.loginlib_color_black;

        private int appName = R.string.loginlib_app_name;
        /**
         * Plain numbers, not resource ids; the defaults rise in field order from 100 to 400, and
         * build() copies them with no range check, so negative or out-of-order values pass through
         * unchanged.
         */
        private int logoOffsetY = 100;
        private int numFieldOffsetY = 220;
        private int lastLoginMsgOffsetY = 250;
        private int logBtnOffsetY = 330;
        private int privacyOffsetY = 400;

        /**
         * Created once per builder and handed by reference to every LoginLibProperty it builds, so
         * two objects built from one builder share one map and later addHeader calls reach both.
         */
        private HashMap<String, String> header = new HashMap<>();

        private Builder() {
        }

        /**
         * Checks the three required strings in the order baseUrl, androidId, productInfo and
         * throws IllegalArgumentException for the first null one, then copies every builder field
         * onto a fresh instance. Example: a builder with only baseUrl set fails on androidId even
         * though productInfo is also missing. A field added to both classes must also be added to
         * this copy list, or the built object keeps its zero or null default.
         */
        public LoginLibProperty build() {
            if (baseUrl == null) {
                throw new IllegalArgumentException("baseUrl不能为空");
            }
            if (androidId == null) {
                throw new IllegalArgumentException("androidId不能为空");
            }
            if (productInfo == null) {
                throw new IllegalArgumentException("productInfo不能为空");
            }
            // The outer class's private fields are writable here because Builder is nested inside
            // it.
            LoginLibProperty loginLibProperty = new LoginLibProperty();

            loginLibProperty.dialogCancelBtnResId = this.dialogCancelBtnResId;
            loginLibProperty.phonePageInputTextColor = this.phonePageInputTextColor;
            loginLibProperty.appName = this.appName;
            loginLibProperty.vipHintText = this.vipHintText;
            loginLibProperty.privacyClickColor = this.privacyClickColor;
            loginLibProperty.privacyColor = this.privacyColor;
            loginLibProperty.phoneResId = this.phoneResId;
            loginLibProperty.privacyUrl = this.privacyUrl;
            loginLibProperty.pageBgResId = this.pageBgResId;
            loginLibProperty.wechatAppId = this.wechatAppId;
            loginLibProperty.dialogBgResId = this.dialogBgResId;
            loginLibProperty.privacyOffsetY = this.privacyOffsetY;
            loginLibProperty.userAgreementUrl = this.userAgreementUrl;
            loginLibProperty.dialogOkBtnResId = this.dialogOkBtnResId;
            loginLibProperty.lastMsgBgResId = this.lastMsgBgResId;
            loginLibProperty.lastTagResId = this.lastTagResId;
            loginLibProperty.logoOffsetY = this.logoOffsetY;
            loginLibProperty.dialogOkTextColor = this.dialogOkTextColor;
            loginLibProperty.lastMsgTextColor = this.lastMsgTextColor;
            loginLibProperty.oneKeyToken = this.oneKeyToken;
            loginLibProperty.lastLoginMsgOffsetY = this.lastLoginMsgOffsetY;
            loginLibProperty.logBtnResId = this.logBtnResId;
            loginLibProperty.wechatResId = this.wechatResId;
            loginLibProperty.dialogContentTextColor = this.dialogContentTextColor;
            loginLibProperty.privacyCbResId = this.privacyCbResId;
            loginLibProperty.logoImgResId = this.logoImgResId;
            loginLibProperty.dialogCancelTextColor = this.dialogCancelTextColor;
            loginLibProperty.numFieldOffsetY = this.numFieldOffsetY;
            loginLibProperty.phonePageInputHintTextColor = this.phonePageInputHintTextColor;
            loginLibProperty.logBtnOffsetY = this.logBtnOffsetY;
            loginLibProperty.androidId = this.androidId;
            loginLibProperty.productInfo = this.productInfo;
            // Reference, not copy: the built object and this builder keep sharing the header map.
            loginLibProperty.header = this.header;
            loginLibProperty.logBtnTextColor = this.logBtnTextColor;
            loginLibProperty.isChecked = this.isChecked;
            loginLibProperty.isDebug = this.isDebug;
            loginLibProperty.numberColor = this.numberColor;
            loginLibProperty.baseUrl = this.baseUrl;
            loginLibProperty.vipHintTextColor = this.vipHintTextColor;
            loginLibProperty.phonePageTitleTextColor = this.phonePageTitleTextColor;
            loginLibProperty.qqAppId = this.qqAppId;
            loginLibProperty.qqtResId = this.qqtResId;
            loginLibProperty.dialogContentTextClickColor = this.dialogContentTextClickColor;
            loginLibProperty.backBtnResId = this.backBtnResId;
            loginLibProperty.otherLoginTextColor = this.otherLoginTextColor;
            return loginLibProperty;
        }

        public Builder withOneKeyToken(String oneKeyToken) {
            this.oneKeyToken = oneKeyToken;
            return this;
        }

        public Builder withIsChecked(boolean checked) {
            isChecked = checked;
            return this;
        }

        public Builder withBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder withAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public Builder withProductInfo(String productInfo) {
            this.productInfo = productInfo;
            return this;
        }

        public Builder withUserAgreementUrl(String userAgreementUrl) {
            this.userAgreementUrl = userAgreementUrl;
            return this;
        }

        public Builder withPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public Builder withIsDebug(boolean debug) {
            isDebug = debug;
            return this;
        }

        /**
         * Writes into the shared map, so a repeated key replaces the earlier value, and the change
         * is also seen by objects already built.
         */
        public Builder addHeader(String key, String value) {
            header.put(key, value);
            return this;
        }

        public Builder withLogoImgResId(int logoImgResId) {
            this.logoImgResId = logoImgResId;
            return this;
        }

        public Builder withNumFieldOffsetY(int numFieldOffsetY) {
            this.numFieldOffsetY = numFieldOffsetY;
            return this;
        }

        public Builder withLastLoginMsgOffsetY(int lastLoginMsgOffsetY) {
            this.lastLoginMsgOffsetY = lastLoginMsgOffsetY;
            return this;
        }

        public Builder withLogBtnOffsetY(int logBtnOffsetY) {
            this.logBtnOffsetY = logBtnOffsetY;
            return this;
        }

        public Builder withPrivacyOffsetY(int privacyOffsetY) {
            this.privacyOffsetY = privacyOffsetY;
            return this;
        }

        public Builder withLogoOffsetY(int logoYOffset) {
            this.logoOffsetY = logoYOffset;
            return this;
        }

        public Builder withWechatResId(int wechatResId) {
            this.wechatResId = wechatResId;
            return this;
        }

        public Builder withQqtResId(int qqtResId) {
            this.qqtResId = qqtResId;
            return this;
        }

        public Builder withLogBtnResId(int logBtnResId) {
            this.logBtnResId = logBtnResId;
            return this;
        }

        public Builder withPrivacyCbResId(int privacyCbResId) {
            this.privacyCbResId = privacyCbResId;
            return this;
        }

        public Builder withVipHintText(int vipHintText) {
            this.vipHintText = vipHintText;
            return this;
        }

        public Builder withNumberColor(int numberColor) {
            this.numberColor = numberColor;
            return this;
        }

        public Builder withLogBtnTextColor(int logBtnTextColor) {
            this.logBtnTextColor = logBtnTextColor;
            return this;
        }

        public Builder withPrivacyColor(int privacyColor) {
            this.privacyColor = privacyColor;
            return this;
        }

        public Builder withPrivacyClickColor(int privacyClickColor) {
            this.privacyClickColor = privacyClickColor;
            return this;
        }

        public Builder withOtherLoginTextColor(int otherLoginTextColor) {
            this.otherLoginTextColor = otherLoginTextColor;
            return this;
        }

        public Builder withWechatAppId(String wechatAppId) {
            this.wechatAppId = wechatAppId;
            return this;
        }

        public Builder withQqAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        public Builder withBackBtnResId(int backBtnResId) {
            this.backBtnResId = backBtnResId;
            return this;
        }

        public Builder withVipHintTextColor(int vipHintTextColor) {
            this.vipHintTextColor = vipHintTextColor;
            return this;
        }

        public Builder withPhoneResId(int phoneResId) {
            this.phoneResId = phoneResId;
            return this;
        }

        public Builder withPhonePageTitleTextColor(int phonePageTitleTextColor) {
            this.phonePageTitleTextColor = phonePageTitleTextColor;
            return this;
        }

        public Builder withPhonePageInputHintTextColor(int phonePageInputHintTextColor) {
            this.phonePageInputHintTextColor = phonePageInputHintTextColor;
            return this;
        }

        public Builder withPhonePageInputTextColor(int phonePageInputTextColor) {
            this.phonePageInputTextColor = phonePageInputTextColor;
            return this;
        }

        /**
         * Takes a string resource id, like withVipHintText, not the display name itself.
         */
        public Builder withAppName(int appName) {
            this.appName = appName;
            return this;
        }

        public Builder withLastTagResId(int lastTagResId) {
            this.lastTagResId = lastTagResId;
            return this;
        }

        public Builder withPageBgResId(int pageBgResId) {
            this.pageBgResId = pageBgResId;
            return this;
        }

        public Builder withDialogBgResId(int dialogBgResId) {
            this.dialogBgResId = dialogBgResId;
            return this;
        }

        public Builder withDialogCancelBtnResId(int dialogCancelBtnResId) {
            this.dialogCancelBtnResId = dialogCancelBtnResId;
            return this;
        }

        public Builder withDialogOkBtnResId(int dialogOkBtnResId) {
            this.dialogOkBtnResId = dialogOkBtnResId;
            return this;
        }

        public Builder withDialogContentTextColor(int dialogContentTextColor) {
            this.dialogContentTextColor = dialogContentTextColor;
            return this;
        }

        public Builder withDialogContentTextClickColor(int dialogContentTextClickColor) {
            this.dialogContentTextClickColor = dialogContentTextClickColor;
            return this;
        }

        public Builder withDialogCancelTextColor(int dialogCancelTextColor) {
            this.dialogCancelTextColor = dialogCancelTextColor;
            return this;
        }

        public Builder withDialogOkTextColor(int dialogOkTextColor) {
            this.dialogOkTextColor = dialogOkTextColor;
            return this;
        }

        public Builder withLastMsgBgResId(int lastMsgBgResId) {
            this.lastMsgBgResId = lastMsgBgResId;
            return this;
        }

        public Builder withLastMsgTextColor(int lastMsgTextColor) {
            this.lastMsgTextColor = lastMsgTextColor;
            return this;
        }
    }
}
