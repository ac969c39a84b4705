// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): the activity QQ calls back with the login result (scheme tencent<appId>).
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
