package com.solnero.fastClick.service;

import android.view.WindowManager;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambda for a dot overlay. Kinds 0 and 1 are composables that take a Composer and
 * changed flags. Kind 2, built only by the second constructor, is a move handler that takes x and
 * y as Floats.
 */
public final class WindowLambda implements Function2 {
    public final int kind;
    public final OverlayDotTarget target;
    public final WindowManager.LayoutParams windowParams;
    public final ComposeView view;
    public final FloatingWindowService service;

    public WindowLambda(FloatingWindowService floatingWindowService, OverlayDotTarget overlayDotTarget, WindowManager.LayoutParams layoutParams, ComposeView composeView, int kind) {
        this.kind = kind;
        this.service = floatingWindowService;
        this.target = overlayDotTarget;
        this.windowParams = layoutParams;
        this.view = composeView;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return FloatingWindowService.dotWindowContent(this.service, this.target, this.windowParams, this.view, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return FloatingWindowService.dotContent(this.service, this.target, this.windowParams, this.view, composer, intValue);
            }
            default:
                // The arguments here must be Floats rather than a Composer, or the casts throw.
                return FloatingWindowService.moveDotOverlay(this.windowParams, this.service, this.view, this.target, ((Float) p1).floatValue(), ((Float) p2).floatValue());
        }
    }

    /**
     * Builds the move form, whose parameter order differs from the first constructor.
     */
    public WindowLambda(WindowManager.LayoutParams layoutParams, FloatingWindowService floatingWindowService, ComposeView composeView, OverlayDotTarget overlayDotTarget) {
        this.kind = 2;
        this.windowParams = layoutParams;
        this.service = floatingWindowService;
        this.view = composeView;
        this.target = overlayDotTarget;
    }
}
