package com.solnero.fastClick.service;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that takes a Composer and an Integer of changed flags. Kind 0 renders the
 * multi-click bar and any other kind the single-click bar. Both get the same captured values,
 * including the changed flags.
 */
public final class ComposeInvoker implements Function2 {
    public final int kind;
    public final Function2 overlayContent;
    public final boolean showFullscreenMenu;
    public final boolean showSingle;
    public final int changed;
    public final Function1 action;
    public final FloatingWindowService service;

    public ComposeInvoker(FloatingWindowService floatingWindowService, boolean showSingle, Function2 overlayContent, boolean showFullscreenMenu, Function1 action, int changed, int kind) {
        this.kind = kind;
        this.service = floatingWindowService;
        this.showSingle = showSingle;
        this.overlayContent = overlayContent;
        this.showFullscreenMenu = showFullscreenMenu;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                return FloatingWindowService.renderMultiClickBar(this.service, this.showSingle, this.overlayContent, this.showFullscreenMenu, this.action, this.changed, composer, intValue);
            default:
                return FloatingWindowService.singleClickBarContent(this.service, this.showSingle, this.overlayContent, this.showFullscreenMenu, this.action, this.changed, composer, intValue);
        }
    }
}
