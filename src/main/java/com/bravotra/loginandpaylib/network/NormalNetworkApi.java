/*
 * Builds Retrofit service proxies on top of the BaseApi setup, through a single lazily created
 * instance. Both the formal and the test base URL come from LoginEntry's property, so the mode
 * makes no difference, and requests get an AllRequestInterceptor.
 */
package com.bravotra.loginandpaylib.network;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.network.interceptor.AllRequestInterceptor;

import apibase.BaseApi;

import apphandler.AppErrorHandler;

import okhttp3.Interceptor;

public class NormalNetworkApi extends BaseApi {

    private static volatile NormalNetworkApi sInstance;

    /**
     * Uses double-checked locking on a volatile field, so only one instance is created, even under
     * concurrent first calls.
     */
    private static NormalNetworkApi getInstance() {
        if (sInstance == null) {
            synchronized (NormalNetworkApi.class) {
                if (sInstance == null) {
                    sInstance = new NormalNetworkApi();
                }
            }
        }
        return sInstance;
    }

    public static <T> T getService(Class<T> service) {
        // Every call builds a new proxy for the given interface from the Retrofit that BaseApi
        // returns.
        return getInstance().getRetrofit(service).create(service);
    }

    @Override
    public String getFormal() {
        return LoginEntry.getInstance().getProperty().getBaseUrl();
    }

    @Override
    public String getTest() {
        return LoginEntry.getInstance().getProperty().getBaseUrl();
    }

    @Override
    public <T> AppErrorHandler getAppErrorHandler() {
        // No app-level error handler is supplied.
        return null;
    }

    @Override
    public Interceptor getInterceptor() {
        // Returns a new interceptor instance on each call.
        return new AllRequestInterceptor();
    }
}
