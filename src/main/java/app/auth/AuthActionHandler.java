/*
 * Forwards an auth action to AssistActivity by wrapping the received extras in a new intent tagged
 * with request code 10114, then starting it from the AuthActivity this handler was built with.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.common.AssistActivity;
import com.tencent.tauth.AuthActivity;

import action.ActionHandler;
import log.SdkLog;

public final class AuthActionHandler implements ActionHandler {

	public final AuthActivity activity;

	public AuthActionHandler(AuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleActionUri(Intent intent, Bundle intentBundle) {
		Context context;
		Intent intent2;
		SdkLog.d("openSDK_LOG.AuthActivity", "-->handleActionUri--common channel. ");
		context = this.activity;
		intent2 = new Intent(context, AssistActivity.class);
		// Only the bundle argument is copied over; the incoming intent itself is not read.
		intent2.putExtras(intentBundle);
		intent2.putExtra("key_request_code", 10114);
		// FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
		intent2.setFlags(603979776);
		context.startActivity(intent2);
	}

}
