/*
 * Defers one of two FloatingWindowService operations on a captured dot target behind a no-argument
 * callback. Kind 0 calls startDraggingDot, and every other kind value calls dropDot. invoke
 * returns whatever that method returns.
 */
package com.solnero.fastClick.service;

import kotlin.jvm.functions.Function0;

public final class ServiceActionInvoker implements Function0 {
    public final int kind;
    public final FloatingWindowService service;
    public final OverlayDotTarget payload;

    public ServiceActionInvoker(FloatingWindowService floatingWindowService, OverlayDotTarget overlayDotTarget, int kind) {
        this.kind = kind;
        this.service = floatingWindowService;
        this.payload = overlayDotTarget;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FloatingWindowService.startDraggingDot(this.service, this.payload);
            default:
                return FloatingWindowService.dropDot(this.service, this.payload);
        }
    }
}
