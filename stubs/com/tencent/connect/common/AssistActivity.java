// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): the activity that starts QQ and passes its result back.
package com.tencent.connect.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AssistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent target = getIntent().getParcelableExtra("openSDK_LOG.AssistActivity.ExtraIntent");
        if (target == null) {
            finish();
            return;
        }
        startActivityForResult(target, getIntent().getIntExtra("key_request_code", 11101));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
