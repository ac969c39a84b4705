// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): an OpenAPI request to QQ's graph server (on this machine, the backend stand-in), answered to the callback on the main thread.
package util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.auth.UiError;
import com.bravotra.loginandpaylib.LoginEntry;
import callback.ApiCallbackWrapper;
import login.QqToken;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpRequest implements Runnable {
    private final String path;
    private final Bundle params;
    private final String method;
    private final ApiCallbackWrapper callback;

    public HttpRequest(QqToken token, Context context, String path, Bundle params, String method, ApiCallbackWrapper callback) {
        this.path = path;
        this.params = params;
        this.method = method;
        this.callback = callback;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            StringBuilder query = new StringBuilder();
            for (String key : params.keySet()) {
                query.append(query.length() == 0 ? "" : "&").append(key).append('=')
                        .append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(graphUrl() + path + "?" + query).openConnection();
            connection.setRequestMethod(method);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            final JSONObject json = HttpUtils.parseJson(out.toString("UTF-8"));
            main.post(() -> callback.listener.onComplete(json));
        } catch (final Exception e) {
            main.post(() -> callback.listener.onError(new UiError(-2, e.toString(), null)));
        }
    }

    /** QQ's graph server stands in on this machine at the backend address the app gave the login library. */
    private static String graphUrl() {
        return LoginEntry.getInstance().getProperty().getBaseUrl();
    }
}
