/*
 * Wraps a view's click listener so that clicks within 500 ms of the last accepted one are dropped.
 */
package com.bravotra.loginandpaylib.utils;

import android.view.View;

public class SingleClickUtil {
    public static void setSingleClickListener(View view, final View.OnClickListener onClickListener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts at the time the listener is set, so a click within 500 ms of setup is also
            // ignored.
            long lastClickTime = System.currentTimeMillis();

            @Override
            public void onClick(View v) {
                long curTime = System.currentTimeMillis();
                long interval = curTime - lastClickTime;
                // abs also accepts a click when the clock has moved backward by more than 500 ms.
                if (Math.abs(interval) > 500) {
                    onClickListener.onClick(v);
                    lastClickTime = curTime;
                }
            }
        });
    }
}
