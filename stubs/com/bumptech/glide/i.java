// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): its UI listener manager (UIListenerManager): listeners by request code.
package com.bumptech.glide;

import android.util.SparseArray;

import app.auth.CallbackListener;

public final class i {
    private static final i INSTANCE = new i();
    private final SparseArray<CallbackListener> listeners = new SparseArray<>();

    public static i a() {
        return INSTANCE;
    }

    /** Takes the listener registered for the request code, or null. */
    public synchronized CallbackListener c(int requestCode) {
        CallbackListener listener = listeners.get(requestCode);
        listeners.remove(requestCode);
        return listener;
    }
}
