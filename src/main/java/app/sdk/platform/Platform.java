package app.sdk.platform;

/** The platform the QQ SDK reports. */
public enum Platform {
    INSTANCE
}
