// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth), not served by any registry: pre-fetch results.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
