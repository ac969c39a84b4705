// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): wraps a request's listener; as the client's qqAuth it holds the token and the login agent.
package callback;

import app.auth.CallbackListener;

public class ApiCallbackWrapper {
    public final CallbackListener listener;
    public Object token;
    public Object authAgent;

    public ApiCallbackWrapper(CallbackListener listener) {
        this.listener = listener;
    }

    public ApiCallbackWrapper(Object token, Object authAgent) {
        this.listener = null;
        this.token = token;
        this.authAgent = authAgent;
    }
}
