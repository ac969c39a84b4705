/*
 * Packs the arguments of one of two composable calls so they can run later as a Compose content
 * lambda that takes a Composer and an Integer of change flags. The constructor used fixes kind,
 * and invoke switches on it. Kind 0 forwards to FloatingWindowService.floatingBarItemContent, and
 * any other kind calls MineScreenKt.accountStatCard. The owner and content fields are typed Object
 * because their real types differ per kind, so invoke casts them back, and a mismatched pairing
 * fails with ClassCastException.
 */
package com.solnero.fastClick.service;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solnero.fastClick.ui.MineScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverlayIconContent implements Function2 {
    /**
     * Set only by the constructors: 0 for the service variant and 1 for the card variant. invoke
     * treats every value other than 0 as the card variant.
     */
    public final int kind;

    public final Object owner;
    public final ImageVector icon;
    public final String label;
    public final long tint;
    public final Object content;
    public final int changedFlags;

    public OverlayIconContent(FloatingWindowService floatingWindowService, ImageVector imageVector, String label, long tint, Function0 function0, int changedFlags) {
        this.kind = 0;
        this.owner = floatingWindowService;
        this.icon = imageVector;
        this.label = label;
        this.tint = tint;
        this.content = function0;
        this.changedFlags = changedFlags;
    }

    public OverlayIconContent(String label, String owner, ImageVector imageVector, long tint, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.label = label;
        this.owner = owner;
        this.icon = imageVector;
        this.tint = tint;
        this.content = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                FloatingWindowService floatingWindowService = (FloatingWindowService) this.owner;
                Function0 function0 = (Function0) this.content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The incoming flag integer is passed on as given, alongside the captured
                // changedFlags.
                return FloatingWindowService.floatingBarItemContent(floatingWindowService, this.icon, label, tint, function0, changedFlags, composer, intValue);
            }
            default: {
                Modifier modifier = (Modifier) this.content;
                String owner = (String) this.owner;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags come from the captured changedFlags with bit 0 forced on, not from the
                // argument. For example, changedFlags 4 becomes 5 before updateChangedFlags
                // adjusts it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MineScreenKt.accountStatCard(label, owner, icon, tint, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
