// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): its statistics service hook (com.tencent.stat), found by reflection; absent here.
package io.reactivex.exceptions;

import android.content.Context;

import java.lang.reflect.Method;

public final class b_2 {
    public static Class<?> c;
    public static Class<?> d_2;
    public static Method e_2;
    public static Method f;
    public static Method g_2;
    public static boolean h_2;

    public static void h(Context context, Object session) {
    }

    public static void k(Context context, Object session) {
    }
}
