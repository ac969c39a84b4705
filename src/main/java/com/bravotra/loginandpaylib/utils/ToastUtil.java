/*
 * Shows short toasts through a context held by a weak reference, so this helper does not keep that
 * context alive.
 */
package com.bravotra.loginandpaylib.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.bravotra.loginandpaylib.R;

import java.lang.ref.WeakReference;

public class ToastUtil {

    /**
     * Null until init runs, and both show methods dereference it directly, so init must be called
     * first.
     */
    private static WeakReference<Context> contextRef;

    public static void init(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * 显示 Toast.
     *
     * @param text 文字内容
     */
    public static void show(String text) {
        Context context = contextRef.get();
        // If the context has already been collected, the toast is skipped silently.
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示 Toast.
     *
     * @param resId 资源 ID，指向一段显示内容
     */
    public static void show(@StringRes int resId) {
        Context context = contextRef.get();
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLoginError() {
        show(R.string.loginlib_login_error);
    }

    public static void showGetOneKeyFail() {
    }
}
