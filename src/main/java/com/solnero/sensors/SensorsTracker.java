/*
 * Turns each analytics event into a JSONObject of properties, built either from a bean through
 * Gson or from explicit hd_ keys. HdContextProperties then adds the context properties set for
 * that event, and the event name and properties go to SensorsDataAPI.track. The adsAnalysMode
 * flag, set through isOpenAdsAnalysMode, gates only the activity event. A successful login also
 * identifies the user and sets the profile before the login event is sent. Every method can throw
 * JSONException from the org.json calls.
 */
package com.solnero.sensors;

import android.app.Application;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.solnero.sensors.bean.HdCashier;
import com.solnero.sensors.bean.HdClick;
import com.solnero.sensors.bean.HdContextProperties;
import com.solnero.sensors.bean.HdEvent;
import com.solnero.sensors.bean.HdLoginResult;
import com.solnero.sensors.bean.HdLoginType;
import com.solnero.sensors.bean.HdOrder;
import com.solnero.sensors.bean.HdPayment;
import com.solnero.sensors.bean.HdView;
import com.solnero.sensors.bean.SensorsUserProfile;
import com.solnero.sensors.inter.OCPCCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the app's events to the SensorsData SDK: each bean becomes the event's properties, plus
 * the context properties set for that event.
 */
public class SensorsTracker {
    private final SensorsDataAPI api;
    /**
     * False until isOpenAdsAnalysMode(true) is called; only trackActivity reads it.
     */
    private boolean adsAnalysMode;

    /**
     * The constructor is package-private, so instances are created only within this package.
     */
    SensorsTracker(SensorsDataAPI api) {
        this.api = api;
    }

    private void track(HdEvent event, Object bean, HdContextProperties context) throws JSONException {
        // A null bean yields empty properties. With a bean, Gson names each key after a field and
        // by default leaves out null fields, so unset setters produce no key.
        JSONObject properties = bean == null ? new JSONObject() : new JSONObject(new Gson().toJson(bean));
        // The context is used unconditionally here and in every public method, so it must not be
        // null.
        context.applyTo(event, properties);
        api.track(event.eventName, properties);
    }

    public void trackHdApiParam(String uid, String event, String content, HdContextProperties context) throws JSONException {
        // org.json's put removes the key when the value is null, so a null uid, event or content
        // is simply absent.
        JSONObject properties = new JSONObject().put("hd_uid", uid).put("hd_api", event).put("hd_content", content);
        context.applyTo(HdEvent.ApiParam, properties);
        api.track(HdEvent.ApiParam.eventName, properties);
    }

    public void trackOAID(String oaid) throws JSONException {
        // As a super property, the oaid is attached to every later event as well as to this OAID
        // event.
        api.registerSuperProperties(new JSONObject().put("oaid", oaid));
        api.track(HdEvent.OAID.eventName, new JSONObject().put("oaid", oaid));
    }

    public void trackActivity(String name, HdContextProperties context) throws JSONException {
        trackActivity(name, null, context);
    }

    /** Tracks the OCPC activation (only in ads analysis mode), then tells the callback. */
    public void trackActivity(String name, OCPCCallBack callBack, HdContextProperties context) throws JSONException {
        // When the mode is off, nothing is sent, but the callback below is still invoked.
        if (adsAnalysMode) {
            JSONObject properties = new JSONObject().put("hd_name", name);
            context.applyTo(HdEvent.Activity, properties);
            api.track(HdEvent.Activity.eventName, properties);
        }
        if (callBack != null) {
            callBack.ocpcActivityCallBack(name);
        }
    }

    public void trackLaunch(Application application, HdContextProperties context) throws JSONException {
        // The application's package name serves as the app id.
        JSONObject properties = new JSONObject().put("hd_app_id", application.getPackageName());
        context.applyTo(HdEvent.Launch, properties);
        api.track(HdEvent.Launch.eventName, properties);
    }

    public void isOpenAdsAnalysMode(boolean open) {
        adsAnalysMode = open;
    }

    /** A successful login identifies the user and sets the profile; every login is tracked. */
    public void trackLogin(SensorsUserProfile profile, HdLoginType type, String name, String extra,
                           HdLoginResult result, HdContextProperties context) throws JSONException {
        // The user id comes from the "uid" key of the Gson-serialized profile.
        JSONObject profileJson = new JSONObject(new Gson().toJson(profile));
        // A failed login skips identification and the profile update, but it is still tracked
        // below.
        if (result == HdLoginResult.Success) {
            api.login(profileJson.optString("uid"));
            api.profileSet(profileJson);
        }
        // The login type and result are sent as their enum constant names, for example "WeChat"
        // and "Success".
        JSONObject properties = new JSONObject().put("hd_login_type", type.name()).put("hd_name", name)
                .put("hd_extra", extra).put("hd_result", result.name());
        context.applyTo(HdEvent.Login, properties);
        api.track(HdEvent.Login.eventName, properties);
    }

    /**
     * This and the other bean methods below delegate to track, so the bean's field names become
     * the property keys.
     */
    public void trackOrder(HdOrder order, HdContextProperties context) throws JSONException {
        track(HdEvent.Order, order, context);
    }

    public void trackPayment(HdPayment payment, HdContextProperties context) throws JSONException {
        track(HdEvent.Payment, payment, context);
    }

    public void trackHdEventClick(HdClick click, HdContextProperties context) throws JSONException {
        track(HdEvent.HdEventClick, click, context);
    }

    public void trackHdEventView(HdView view, HdContextProperties context) throws JSONException {
        track(HdEvent.HdEventView, view, context);
    }

    public void trackHdEventCashier(HdCashier cashier, HdContextProperties context) throws JSONException {
        track(HdEvent.HdEventCashier, cashier, context);
    }
}
