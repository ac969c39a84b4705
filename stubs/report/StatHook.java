// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): its statistics service hook (com.tencent.stat), found by reflection; absent here.
package report;

import android.content.Context;

import java.lang.reflect.Method;

public final class StatHook {
    public static Class<?> statConfig;
    public static Class<?> statService;
    public static Method reportQQ;
    public static Method trackCustomEvent;
    public static Method setEnableStatService;
    public static boolean started;

    public static void init(Context context, Object session) {
    }

    public static void reportOpenId(Context context, Object session) {
    }
}
