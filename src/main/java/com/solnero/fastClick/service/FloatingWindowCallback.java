package com.solnero.fastClick.service;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback that takes a Boolean. The kind picks which FloatingWindowService handler
 * receives it, and any kind outside 0 to 3 goes to setBarExpanded.
 */
public final class FloatingWindowCallback implements Function1 {
    public final int kind;
    public final FloatingWindowService service;

    public FloatingWindowCallback(FloatingWindowService floatingWindowService, int kind) {
        this.kind = kind;
        this.service = floatingWindowService;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-Boolean argument throws ClassCastException, and a null one throws
        // NullPointerException.
        boolean booleanValue = ((Boolean) p1).booleanValue();
        switch (this.kind) {
            case 0:
                return FloatingWindowService.setBarCollapsed(this.service, booleanValue);
            case 1:
                return FloatingWindowService.setBarCollapsed(this.service, booleanValue);
            case 2:
                return FloatingWindowService.startOrStopRun(this.service, booleanValue);
            case 3:
                return FloatingWindowService.updateBarFocusable(this.service, booleanValue);
            default:
                return FloatingWindowService.setBarExpanded(this.service, booleanValue);
        }
    }
}
