package com.solnero.fastClick.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands the result of a dispatched gesture to the waiting coroutine: false when cancelled, true
 * when completed. Both paths pass the shared finished flag.
 */
public final class GestureCallback extends AccessibilityService.GestureResultCallback {
    public final kotlinx.coroutines.CancellableContinuation<Boolean> continuation;
    public final String description;
    public final AtomicBoolean finished;

    public GestureCallback(String description, AtomicBoolean finished, kotlinx.coroutines.CancellableContinuation<Boolean> continuation) {
        this.description = description;
        this.finished = finished;
        this.continuation = continuation;
    }

    @Override
    public final void onCancelled(GestureDescription gestureDescription) {
        AutoClickController.appendLog("Gesture cancelled: " + this.description);
        AutoClickController.resumeOnce(this.finished, this.continuation, false);
    }

    @Override
    public final void onCompleted(GestureDescription gestureDescription) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The stamp moves only after at least 300 ms of elapsed realtime. Set at 1000, a
        // completion at 1200 leaves it and one at 1300 moves it.
        if (elapsedRealtime - AutoClickController.lastCompletionLogMs >= 300L) {
            AutoClickController.lastCompletionLogMs = elapsedRealtime;
        }
        AutoClickController.resumeOnce(this.finished, this.continuation, true);
    }
}
