package com.solnero.fastClick.service;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda with fixed single, multi and recorder flags. Kind 0 calls
 * barWindowContent and other kinds call renderBarOverlay. The constructor order is
 * single, multi, recorder.
 */
public final class OverlayInvoker implements Function2 {
    public final int kind;
    public final boolean showMulti;
    public final boolean showRecorder;
    public final boolean showSingle;
    public final FloatingWindowService service;

    public OverlayInvoker(FloatingWindowService floatingWindowService, boolean showSingle, boolean showMulti, boolean showRecorder, int kind) {
        this.kind = kind;
        this.service = floatingWindowService;
        this.showSingle = showSingle;
        this.showMulti = showMulti;
        this.showRecorder = showRecorder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                return FloatingWindowService.barWindowContent(this.service, this.showSingle, this.showMulti, this.showRecorder, composer, intValue);
            default:
                return FloatingWindowService.renderBarOverlay(this.service, this.showSingle, this.showMulti, this.showRecorder, composer, intValue);
        }
    }
}
