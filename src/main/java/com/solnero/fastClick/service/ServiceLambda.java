package com.solnero.fastClick.service;

import kotlin.jvm.functions.Function0;

/**
 * On the captured service, kind 0 runs multiClickBarCallback, kind 1 runs
 * closeFloatingWindowsAction, and any other kind runs recorderBarDismiss.
 */
public final class ServiceLambda implements Function0 {
    public final int kind;
    public final FloatingWindowService service;

    public ServiceLambda(FloatingWindowService floatingWindowService, int kind) {
        this.kind = kind;
        this.service = floatingWindowService;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FloatingWindowService.multiClickBarCallback(this.service);
            case 1:
                return FloatingWindowService.closeFloatingWindowsAction(this.service);
            default:
                return FloatingWindowService.recorderBarDismiss(this.service);
        }
    }
}
