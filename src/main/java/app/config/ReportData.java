package app.config;

/** The device report's answer as AppCore.uploadReport fills it; fields stay null until assigned. */
public final class ReportData {
    public boolean success;
    public String resultCode;
    public String apse;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String deviceFeatures;
    public String reserved;
    public String drm;
    public String fix;
}
