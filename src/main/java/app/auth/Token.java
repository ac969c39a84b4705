package app.auth;

/** The QQ access token: the token, the app id it was issued to, the openid and its expiry (ms). */
public class Token {
    public String accessToken;
    public String consumerKey;
    public String openId;
    public long expiresAt;
}
