package com.solnero.fastClick.service;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/**
 * Recorder bar action. Kind 0 calls recorderReset and any other kind recorderPlayStop.
 * The constructor takes visible before the service, the same order both targets use, and every
 * value is captured once.
 */
public final class StateLambda implements Function0 {
    public final int kind;
    public final FloatingWindowService service;
    public final State state;
    public final boolean visible;
    public final boolean showSingle;
    public final boolean showMulti;
    public final boolean showRecorder;

    public StateLambda(boolean visible, FloatingWindowService floatingWindowService, boolean showSingle, boolean showMulti, boolean showRecorder, State state, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.service = floatingWindowService;
        this.showSingle = showSingle;
        this.showMulti = showMulti;
        this.showRecorder = showRecorder;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FloatingWindowService.recorderReset(this.visible, this.service, this.showSingle, this.showMulti, this.showRecorder, this.state);
            default:
                return FloatingWindowService.recorderPlayStop(this.visible, this.service, this.showSingle, this.showMulti, this.showRecorder, this.state);
        }
    }
}
