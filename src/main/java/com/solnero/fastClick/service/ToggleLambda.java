package com.solnero.fastClick.service;

import kotlin.jvm.functions.Function0;

/**
 * Forwards the flag fixed at construction. Kind 0 sends it to setBarCollapsed and any other
 * kind to multiClickBarToggle.
 */
public final class ToggleLambda implements Function0 {
    public final int kind;
    public final FloatingWindowService service;
    public final boolean flag;

    public ToggleLambda(boolean flag, FloatingWindowService floatingWindowService, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.service = floatingWindowService;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FloatingWindowService.setBarCollapsed(this.service, this.flag);
            default:
                return FloatingWindowService.multiClickBarToggle(this.service, this.flag);
        }
    }
}
