package com.solnero.fastClick.service;

import androidx.compose.runtime.Composer;

/**
 * Composable lambda that takes a Composer and an Integer of changed flags. Kind 0 renders the
 * multi-click bar and any other kind the single-click bar. Both get the same captured values,
 * including the changed flags.
 */
public final class ComposeInvoker implements a5.n_2 {
    public final int kind;
    public final a5.n_2 $overlayContent;
    public final boolean showFullscreenMenu;
    public final boolean showSingle;
    public final int changed;
    public final a5.k_2 action;
    public final FloatingWindowService service;

    public ComposeInvoker(FloatingWindowService floatingWindowService, boolean showSingle, a5.n_2 overlayContent, boolean showFullscreenMenu, a5.k_2 action, int changed, int kind) {
        this.kind = kind;
        this.service = floatingWindowService;
        this.showSingle = showSingle;
        this.$overlayContent = overlayContent;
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
                return FloatingWindowService.renderMultiClickBar(this.service, this.showSingle, this.$overlayContent, this.showFullscreenMenu, this.action, this.changed, composer, intValue);
            default:
                return FloatingWindowService.singleClickBarContent(this.service, this.showSingle, this.$overlayContent, this.showFullscreenMenu, this.action, this.changed, composer, intValue);
        }
    }
}
