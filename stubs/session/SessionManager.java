// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): the login agent: asks QQ to log in, the result comes back to the activity (request 11101).
package session;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import app.auth.CallbackListener;
import app.openapi.ApiValue;
import login.LoginAuth;

public class SessionManager extends LoginAuth {
    private final SessionInfo info;

    public SessionManager(SessionInfo info) {
        this.info = info;
    }

    @Override
    public void login(Activity activity, CallbackListener listener) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity"));
        intent.putExtra("key_action", "action_login");
        intent.putExtra("scope", "all");
        intent.putExtra("client_id", info.appId);
        activity.startActivityForResult(ApiValue.setActivityIntent(activity, intent), 11101);
    }
}
