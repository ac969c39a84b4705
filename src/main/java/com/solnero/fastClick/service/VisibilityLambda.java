package com.solnero.fastClick.service;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 calls singleClickFloatingBar and any other kind singleClickBarToggle. Each gets flag,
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
            case 0: {
                FloatingWindowService floatingWindowService = this.service;
                boolean visible = this.visible;
                return FloatingWindowService.singleClickFloatingBar(this.flag, floatingWindowService, visible);
            }
            default: {
                FloatingWindowService floatingWindowService = this.service;
                boolean visible = this.visible;
                return FloatingWindowService.singleClickBarToggle(this.flag, floatingWindowService, visible);
            }
        }
    }
}
