// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth), not served by any registry: results the auth page receives.
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
