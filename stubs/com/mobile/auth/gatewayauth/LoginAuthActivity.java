// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth), not served by any registry: the auth page.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravotra.loginandpaylib.R;

/**
 * The carrier's masked number, the login button, the privacy box and protocol under the SDK's view
 * ids, the loading view, and the app's registered layout.
 */
public class LoginAuthActivity extends Activity {
    ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance();
        helper.page = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView number = new TextView(this);
        // A fixed masked number; the SDK shows the one the carrier gives for the device's SIM.
        number.setText("138****0000");
        root.addView(number);
        TextView login = new TextView(this);
        login.setId(R.id.authsdk_login_view);
        login.setText(helper.uiConfig.logBtnText);
        root.addView(login);
        FrameLayout checkboxFrame = new FrameLayout(this);
        checkboxFrame.setId(R.id.authsdk_checkbox_view);
        final CheckBox checkBox = new CheckBox(this);
        checkboxFrame.addView(checkBox);
        root.addView(checkboxFrame);
        RelativeLayout protocol = new RelativeLayout(this);
        protocol.setId(R.id.authsdk_protocol_view);
        TextView protocolText = new TextView(this);
        protocolText.setText(helper.uiConfig.privacyOne + helper.uiConfig.privacyTwo);
        protocol.addView(protocolText);
        root.addView(protocol);
        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        root.addView(loading);
        login.setOnClickListener(v -> helper.onLoginClicked(this, checkBox.isChecked()));
        if (helper.xmlConfig != null) {
            View custom = getLayoutInflater().inflate(helper.xmlConfig.layoutId, root, false);
            root.addView(custom);
            helper.xmlConfig.delegate.onViewCreated(custom);
        }
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance();
        if (helper.activityResultListener != null) {
            helper.activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PhoneNumberAuthHelper.getInstance().onPageCancelled();
    }

    @Override
    protected void onDestroy() {
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance();
        if (helper.page == this) {
            helper.page = null;
        }
        super.onDestroy();
    }
}
