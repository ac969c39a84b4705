package app.config;

import java.util.Map;

/** What AppCore.uploadReport puts into a device report request. */
public final class ReportRequestSource {
    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    public Map<String, String> deviceData;
}
