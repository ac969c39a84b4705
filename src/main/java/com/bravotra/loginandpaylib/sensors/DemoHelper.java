/*
 * Starts the OAID SDK and passes the OAID to the updater when the device supports it. getDeviceIds
 * first loads the certificate from LoginLibSp, then initialises the SDK with this object as its
 * listener. The SDK later answers through onSupport.
 */
package com.bravotra.loginandpaylib.sensors;

import android.content.Context;

import com.bravotra.loginandpaylib.utils.LoginLibSp;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import log.LogHelper;

/**
 * Reads the device's OAID through the MSA OAID SDK, with the certificate kept in LoginLibSp, and
 * hands a valid one to the updater.
 */
public class DemoHelper implements IIdentifierListener {
    private static final String TAG = "DemoHelper";
    private final AppIdsUpdater mAppIdsUpdater;

    public DemoHelper(AppIdsUpdater appIdsUpdater) {
        mAppIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        // A failed certificate load is only logged; the SDK init below still runs.
        if (!MdidSdkHelper.InitCert(context, LoginLibSp.getOaidPem())) {
            LogHelper.d(TAG, "getDeviceIds: cert init failed");
        }
        int code = MdidSdkHelper.InitSdk(context, true, this);
        if (code != MdidSdkHelper.INIT_INFO_RESULT_OK) {
            LogHelper.d(TAG, "getDeviceIds: init failed " + code);
        }
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        // A null supplier, an unsupported device or a missing updater sends nothing, so the
        // updater may never be called.
        if (supplier != null && supplier.isSupported() && mAppIdsUpdater != null) {
            mAppIdsUpdater.onIdsValid(supplier.getOAID());
        }
    }

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }
}
