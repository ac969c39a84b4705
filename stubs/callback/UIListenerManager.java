// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): its UI listener manager: listeners by request code.
package callback;

import android.util.SparseArray;

import app.auth.CallbackListener;

public final class UIListenerManager {
    private static final UIListenerManager INSTANCE = new UIListenerManager();
    private final SparseArray<CallbackListener> listeners = new SparseArray<>();

    public static UIListenerManager getInstance() {
        return INSTANCE;
    }

    /** Takes the listener registered for the request code, or null. */
    public synchronized CallbackListener takeListener(int requestCode) {
        CallbackListener listener = listeners.get(requestCode);
        listeners.remove(requestCode);
        return listener;
    }
}
