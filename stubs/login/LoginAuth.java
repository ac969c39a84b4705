// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): its login agent.
package login;

import android.app.Activity;

import app.auth.CallbackListener;

public abstract class LoginAuth {
    public abstract void login(Activity activity, CallbackListener listener);
}
