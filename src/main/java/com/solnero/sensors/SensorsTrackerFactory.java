package com.solnero.sensors;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * Starts the SensorsData SDK against the service URL (the test one in debug) and keeps the one
 * tracker.
 */
public class SensorsTrackerFactory {
    private static SensorsTracker sTracker;
    private static UrlManager sUrlManager;

    public static synchronized void createInstance(Application application, boolean debug, UrlManager urlManager) {
        sUrlManager = urlManager;
        SAConfigOptions options = new SAConfigOptions(debug ? urlManager.getServiceTestUrl() : urlManager.getServiceUrl());
        options.enableLog(debug);
        SensorsDataAPI.startWithConfigOptions(application, options);
        sTracker = new SensorsTracker(SensorsDataAPI.sharedInstance());
    }

    /** Throws until createInstance has run, as the callers' catch blocks expect. */
    public static SensorsTracker getSensorsTracker() {
        if (sTracker == null) {
            throw new IllegalStateException("SensorsTrackerFactory.createInstance has not run");
        }
        return sTracker;
    }

    public static UrlManager getUrlManager() {
        return sUrlManager;
    }
}
