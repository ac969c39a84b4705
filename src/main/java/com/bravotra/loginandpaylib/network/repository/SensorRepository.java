/*
 * Builds the network requests that the tracking code needs, through one lazily created shared
 * instance. getChannelValue fills a ChannelRequestBean from the device, the app package and
 * version, and the oaid now held in SensorsUtil. It sends that bean to the channel URL taken from
 * SensorsUtil's URL manager. getOaid fetches a raw body from any given URL. Both only build the
 * Observable from the SensorApi service, so a caller must subscribe and pick its threads.
 */
package com.bravotra.loginandpaylib.network.repository;

import android.content.Context;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.entity.request.ChannelRequestBean;
import com.bravotra.loginandpaylib.entity.response.ChannelResponse;
import com.bravotra.loginandpaylib.network.NormalNetworkApi;
import com.bravotra.loginandpaylib.network.api.SensorApi;
import com.bravotra.loginandpaylib.sensors.SensorsUtil;
import com.bravotra.loginandpaylib.utils.AppUtil;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Net resources class
 */
public class SensorRepository {

    /**
     * Marked volatile so that a thread which sees a non-null value from the unlocked check also
     * sees a fully built instance.
     */
    private static volatile SensorRepository sInstance;

    private SensorRepository() {

    }

    public static SensorRepository getInstance() {
        // The outer check avoids taking the lock once the instance exists. The inner check stops
        // two threads that both passed the outer check from each creating one.
        if (sInstance == null) {
            synchronized (SensorRepository.class) {
                if (sInstance == null) {
                    sInstance = new SensorRepository();
                }
            }
        }
        return sInstance;
    }

    public Observable<ChannelResponse> getChannelValue(Context context) {
        ChannelRequestBean channelRequestBean = new ChannelRequestBean();
        channelRequestBean.setAndroid_id(
                LoginEntry.getInstance().getProperty().getAndroidId());
        channelRequestBean.setHd_app_id(context.getPackageName());
        channelRequestBean.setHd_app_platform(2);
        channelRequestBean.setModel(AppUtil.getDeviceModel());
        // Read at call time. In the flow in SensorsUtil.initOaid this runs only after mOaid has
        // been assigned, so the request carries the oaid just received.
        channelRequestBean.setOaid(SensorsUtil.mOaid);
        channelRequestBean.setVersion(AppUtil.getVersionName(context));

        // The URL comes from whatever UrlManager SensorsUtil holds when this is called, so
        // initSensors must have installed the caller's manager first.
        return NormalNetworkApi.getService(SensorApi.class).getChannelValue(
                SensorsUtil.mUrlManager.getOcpcChannelUrl(),
                channelRequestBean);
    }

    public Observable<ResponseBody> getOaid(String url) {

        return NormalNetworkApi.getService(SensorApi.class).getOaidFile(url);
    }

}
