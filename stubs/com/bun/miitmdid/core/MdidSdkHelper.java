// Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served by any registry, and for its native library.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

/**
 * Like the SDK: a certificate must be set before InitSdk, which then reports the device's OAID (here
 * a UUID derived from ANDROID_ID, or the system property "msa.oaid") to the listener.
 */
public class MdidSdkHelper {
    public static final int INIT_ERROR_CERT_ERROR = 1008616;
    public static final int INIT_INFO_RESULT_OK = 1008610;
    private static boolean certInited;

    /** Stands where System.loadLibrary("msaoaidsec") loads the SDK's native part: nothing to load. */
    public static void loadLibrary(String name) {
    }

    public static boolean InitCert(Context context, String pem) {
        certInited = !TextUtils.isEmpty(pem) && pem.contains("BEGIN CERTIFICATE");
        return certInited;
    }

    public static int InitSdk(Context context, boolean isLogOn, final IIdentifierListener listener) {
        if (!certInited) {
            return INIT_ERROR_CERT_ERROR;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String oaid = System.getProperty("msa.oaid",
                UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes()).toString());
        listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return INIT_INFO_RESULT_OK;
    }
}
