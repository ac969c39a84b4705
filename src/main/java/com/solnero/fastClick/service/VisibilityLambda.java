package com.solnero.fastClick.service;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 calls setSingleBarRunning and any other kind setSingleBarCollapsed. Each gets flag,
 * then the service, then visible, all fixed when the lambda is built.
 */
public final class VisibilityLambda implements Function0 {
    public final int kind;
    public final FloatingWindowService service;
    public final boolean flag;
    public final boolean visible;

    public VisibilityLambda(boolean flag, FloatingWindowService floatingWindowService, boolean visible, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.service = floatingWindowService;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FloatingWindowService.setSingleBarRunning(this.flag, this.service, this.visible);
            default:
                return FloatingWindowService.setSingleBarCollapsed(this.flag, this.service, this.visible);
        }
    }
}
