/*
 * Subscription request built on BaseRequest: the caller sets account, device type, service and
 * seller values and three nested payload objects, then BaseRequest.build adds deviceid, timestamp
 * and productinfo and signs. Each nested class becomes JSON object text through its toString, and
 * that text is the value getMap signs for its field. A nested object's output order and formatting
 * are therefore part of the signature. Unset nested objects stay null and are left out of the
 * signed map.
 */
package com.bravotra.loginandpaylib.entity.request;

public class SubscribeRequestBean extends BaseRequest{
    private String account;
    /**
     * int fields default to 0 and are still signed, because getMap keeps "0" as non-empty text;
     * the same holds for sellerversion and servicetype.
     */
    public int accounttype;
    /**
     * Signed as the text of Agreementinfo.toString.
     */
    private Agreementinfo agreementinfo;

    private String devicetype;

    /**
     * Left out of the signed map while null.
     */
    private Ocpcpayload ocpcpayload;

    /**
     * Same Pointinfo type as PayapporderRequestBean, so equal points yield the same signed text in
     * both.
     */
    private Pointinfo pointinfo;

    /**
     * Public and also settable; getMap reads it by reflection either way.
     */
    public int sellerversion;

    private Sensorspayload sensorspayload;

    public int servicetype;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccounttype(int accounttype) {
        this.accounttype = accounttype;
    }

    public void setAgreementinfo(Agreementinfo agreementinfo) {
        this.agreementinfo = agreementinfo;
    }



    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public void setOcpcpayload(Ocpcpayload ocpcpayload) {
        this.ocpcpayload = ocpcpayload;
    }

    public void setPointinfo(Pointinfo pointinfo) {
        this.pointinfo = pointinfo;
    }



    public void setSellerversion(int sellerversion) {
        this.sellerversion = sellerversion;
    }



    public void setSensorspayload(Sensorspayload sensorspayload) {
        this.sensorspayload = sensorspayload;
    }

    public void setServicetype(int servicetype) {
        this.servicetype = servicetype;
    }

    /**
     * Subscription terms; the order in toString, not the declaration order, sets the signed key
     * order, with is_trial_period first.
     */
    public static class Agreementinfo {

        public int is_first_order_discount;
        public int is_trial_period;
        public String period_type;
        public int period_value;
        /**
         * Written with Float.toString, so 19.9f appears as 19.9 and 20f as 20.0.
         */
        public float renew_price;
        public int trial_period_days;

        public void setIs_first_order_discount(int is_first_order_discount) {
            this.is_first_order_discount = is_first_order_discount;
        }

        public void setIs_trial_period(int is_trial_period) {
            this.is_trial_period = is_trial_period;
        }

        public void setPeriod_type(String period_type) {
            this.period_type = period_type;
        }

        public void setPeriod_value(int period_value) {
            this.period_value = period_value;
        }


        public void setRenew_price(float renew_price) {
            this.renew_price = renew_price;
        }

        public void setTrial_period_days(int trial_period_days) {
            this.trial_period_days = trial_period_days;
        }

        @Override
        public String toString() {
            // Only period_type is quoted among these values; an unset period_type prints as the
            // quoted text null.
            return "{" +
                    "\"is_trial_period\":" + is_trial_period +
                    ",\"trial_period_days\":" + trial_period_days +
                    ",\"is_first_order_discount\":" + is_first_order_discount +
                    ",\"period_type\":\"" + period_type + '\"' +
                    ",\"period_value\":" + period_value +
                    ",\"renew_price\":" + renew_price +
                    '}';
        }
    }

    /**
     * Attribution values, all strings, each quoted in toString.
     */
    public static class Ocpcpayload {

        public String hd_app_store;
        public String hd_app_version;
        public String distinct_id;
        public String ua;
        public String oaid;
        public String android_id;
        public String model;
        public String version;

        public void setAndroid_id(String android_id) {
            this.android_id = android_id;
        }

        public void setDistinct_id(String distinct_id) {
            this.distinct_id = distinct_id;
        }

        public void setHd_app_store(String hd_app_store) {
            this.hd_app_store = hd_app_store;
        }

        public void setHd_app_version(String hd_app_version) {
            this.hd_app_version = hd_app_version;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setOaid(String oaid) {
            this.oaid = oaid;
        }

        public void setUa(String ua) {
            this.ua = ua;
        }

        public void setVersion(String version) {
            this.version = version;
        }


        @Override
        public String toString() {
            // Each value is written unchanged between quotes, in this fixed key order; an unset
            // field becomes the quoted text null.
            return "{" +
                    "\"hd_app_store\":\"" + hd_app_store + '\"' +
                    ",\"hd_app_version\":\"" + hd_app_version + '\"' +
                    ",\"distinct_id\":\"" + distinct_id + '\"' +
                    ",\"ua\":\"" + ua + '\"' +
                    ",\"oaid\":\"" + oaid + '\"' +
                    ",\"android_id\":\"" + android_id + '\"' +
                    ",\"model\":\"" + model + '\"' +
                    ",\"version\":\"" + version + '\"' +
                    '}';
        }
    }

    /**
     * Three string values written as a quoted JSON object by toString.
     */
    public static class Sensorspayload {

        public String hd_app_id;
        public String hd_app_platform;
        public String os;

        public void setHd_app_id(String hd_app_id) {
            this.hd_app_id = hd_app_id;
        }

        public void setHd_app_platform(String hd_app_platform) {
            this.hd_app_platform = hd_app_platform;
        }

        public void setOs(String os) {
            this.os = os;
        }


        @Override
        public String toString() {
            // With hd_app_id "a", hd_app_platform "b" and os "c" this gives
            // {"hd_app_id":"a","hd_app_platform":"b","os":"c"}.
            return "{" +
                    "\"hd_app_id\":\"" + hd_app_id + '\"' +
                    ",\"hd_app_platform\":\"" + hd_app_platform + '\"' +
                    ",\"os\":\"" + os + '\"' +
                    '}';
        }
    }

}
