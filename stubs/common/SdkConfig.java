// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): the app context and the versions of the app and of QQ.
package common;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.nio.charset.StandardCharsets;

public class SdkConfig {
    public static Context appContext;
    public static String appVersion;
    public static String qqVersion;

    public static String getPackageName() {
        return appContext == null ? "" : appContext.getPackageName();
    }

    /** Reads the version of the package: this app's into appVersion, QQ's into qqVersion. */
    public static void setup(Context context, String packageName) {
        PackageInfo info = DeviceUtils.getPackageInfo(context, packageName);
        String version = info == null ? null : info.versionName;
        if ("com.tencent.mobileqq".equals(packageName)) {
            qqVersion = version;
        } else {
            appVersion = version;
        }
    }

    public static byte[] toBytes(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }
}
