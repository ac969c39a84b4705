package com.solnero.fastClick.service;

import android.view.WindowManager;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for the bar overlay. Kind 0 calls collapsedBarHandle and any other
 * kind expandedBar. Both get the flags, window params and view captured at
 * construction, and the flags do not follow later state changes.
 */
public final class OverlayComposeLambda implements Function2 {
    public final int kind;
    public final ComposeView view;
    public final boolean visible;
    public final boolean showSingle;
    public final boolean showMulti;
    public final WindowManager.LayoutParams windowParams;
    public final FloatingWindowService service;

    public OverlayComposeLambda(FloatingWindowService floatingWindowService, boolean visible, boolean showSingle, boolean showMulti, WindowManager.LayoutParams layoutParams, ComposeView composeView, int kind) {
        this.kind = kind;
        this.service = floatingWindowService;
        this.visible = visible;
        this.showSingle = showSingle;
        this.showMulti = showMulti;
        this.windowParams = layoutParams;
        this.view = composeView;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                return FloatingWindowService.collapsedBarHandle(this.service, this.visible, this.showSingle, this.showMulti, this.windowParams, this.view, composer, intValue);
            default:
                return FloatingWindowService.expandedBar(this.service, this.visible, this.showSingle, this.showMulti, this.windowParams, this.view, composer, intValue);
        }
    }
}
