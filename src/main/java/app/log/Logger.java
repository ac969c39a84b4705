package app.log;

import android.util.Log;

/** The QQ SDK's log under its other name (see log.SdkLog). */
public final class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
