// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): finds the installed APK.
package util;

import android.content.Context;

public final class ChannelUtils {
    public static String getApkPath(Context context) {
        return context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
    }
}
