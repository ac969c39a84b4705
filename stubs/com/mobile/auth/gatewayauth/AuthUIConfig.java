// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth), not served by any registry: the auth page's look.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

/** Only the texts the stand-in page shows are kept; the other settings are accepted. */
public class AuthUIConfig {
    String logBtnText;
    String privacyOne;
    String privacyTwo;

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setStatusBarHidden(boolean value) {
            return this;
        }

        public Builder setNavHidden(boolean value) {
            return this;
        }

        public Builder setWebNavReturnImgDrawable(Drawable value) {
            return this;
        }

        public Builder setWebNavColor(int value) {
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            return this;
        }

        public Builder setLogoImgDrawable(Drawable value) {
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            return this;
        }

        public Builder setLogoHeight(int value) {
            return this;
        }

        public Builder setLogoWidth(int value) {
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            return this;
        }

        public Builder setNumberColor(int value) {
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            return this;
        }

        public Builder setNumberSizeDp(int value) {
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable value) {
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int value) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            return this;
        }

        public Builder setProtocolGravity(int value) {
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            return this;
        }

        public Builder setPageBackgroundDrawable(Drawable value) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setAppPrivacyColor(int color, int clickColor) {
            return this;
        }

        /**
         * The url is dropped, so the page shows only the name; the SDK shows the name as a link
         * that opens the url.
         */
        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOne = name;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwo = name;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
