// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): its event reporter; records are kept, not sent.
package report;

import java.util.ArrayList;
import java.util.List;

public class AttaReporter {
    private static final AttaReporter INSTANCE = new AttaReporter();
    public String appId;
    public String appName;
    public String appVersion;
    public String pkgName;
    public String qqInstall;
    public String qqVersion;
    public String openId;
    public final List<AttaRecord> dirtyData = new ArrayList<>();
    public final List<AttaRecord> reports = new ArrayList<>();

    public static AttaReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void report(String event, String detail, String appId) {
        AttaRecord record = new AttaRecord();
        record.params.put("time", String.valueOf(System.currentTimeMillis()));
        record.params.put("event", event);
        record.params.put("detail", detail);
        (this.appId == null ? dirtyData : reports).add(record);
    }
}
