// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): the session's token, saved in preferences.
package session;

import android.content.Context;
import android.content.SharedPreferences;

import common.SdkConfig;
import login.QqToken;

public class SessionInfo extends QqToken {
    public long expireTime;
    public String appId;

    public static SharedPreferences getPrefs() {
        return SdkConfig.appContext.getSharedPreferences("token_info_file", Context.MODE_PRIVATE);
    }

    public void saveAccessToken(String token, String expiresIn) {
        accessToken = token;
        consumerKey = appId;
        expireTime = 0;
        if (expiresIn != null) {
            expireTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
        }
        expiresAt = expireTime;
    }

    public void saveOpenId(String openId) {
        this.openId = openId;
    }
}
