// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): its HTTP helpers.
package util;

import common.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

/** Its appContext is common.SdkConfig's. */
public final class HttpUtils extends SdkConfig {
    public static JSONObject parseJson(String text) throws JSONException {
        return new JSONObject(text == null || text.isEmpty() ? "{}" : text);
    }
}
