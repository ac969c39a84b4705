package log;

import android.util.Log;

/** The login library's log: writes only while its DebugProvider says debug. */
public class LogHelper {
    private static DebugProvider sProvider;

    public static void init(DebugProvider provider) {
        sProvider = provider;
    }

    public static void d(String tag, String msg) {
        if (sProvider != null && sProvider.isDebug()) {
            Log.d(tag, msg);
        }
    }
}
