// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth), not served by any registry: token results as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
