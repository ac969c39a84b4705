/*
 * Keeps weak references to the top activity and to the one-key login auth page. They are updated
 * from the activity lifecycle callbacks once init registers this object with the application.
 * Because the references are weak, a finished activity can still be collected, and a getter
 * returns null once its activity is destroyed or collected.
 */
package com.bravotra.loginandpaylib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities: the one on top, and the one-key login auth page while it is open.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private WeakReference<Activity> mTopActivity = new WeakReference<>(null);
    private WeakReference<Activity> mOneKeyAuthActivity = new WeakReference<>(null);

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Unregistering first keeps a repeated init from adding this object twice, which would
        // deliver each lifecycle event twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getTopActivity() {
        return mTopActivity.get();
    }

    public Activity getOneKeyAuthActivity() {
        return mOneKeyAuthActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mTopActivity = new WeakReference<>(activity);
        // Auth pages are recognised by the prefix of their class name, so any activity from that
        // package counts as the auth page.
        if (activity.getClass().getName().startsWith("com.mobile.auth.gatewayauth")) {
            mOneKeyAuthActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming also sets the top, so returning to an earlier activity makes it the top again.
        mTopActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A reference is cleared only when its own activity is destroyed. Destroying another
        // activity, such as one below the top, leaves both references as they are.
        if (mTopActivity.get() == activity) {
            mTopActivity.clear();
        }
        if (mOneKeyAuthActivity.get() == activity) {
            mOneKeyAuthActivity.clear();
        }
    }
}
