// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): its log.
package log;

import android.util.Log;

public final class SdkLog {
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void v(String tag, String msg) { Log.v(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
    public static void e(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
    public static void debug(String tag, String msg) { Log.d(tag, msg); }
    public static void info(String tag, String msg) { Log.i(tag, msg); }
    public static void warn(String tag, String msg) { Log.w(tag, msg); }
    public static void verbose(String tag, String msg) { Log.v(tag, msg); }
    public static void error(String tag, String msg) { Log.e(tag, msg); }
    public static void error(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
