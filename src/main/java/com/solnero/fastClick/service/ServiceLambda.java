package com.solnero.fastClick.service;

import kotlin.jvm.functions.Function0;

/**
 * On the captured service, kind 0 runs barResetCommand, kind 1 runs
 * closeFloatingWindowsAction, and any other kind runs collapseBar.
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
                return FloatingWindowService.barResetCommand(this.service);
            case 1:
                return FloatingWindowService.closeFloatingWindowsAction(this.service);
            default:
                return FloatingWindowService.collapseBar(this.service);
        }
    }
}
