/*
 * Lets ScenePresetCard be composed again with the arguments it first received. The card's title,
 * description, icon, tint, checked flag, click callback and changed flags are kept, and each
 * invoke calls the card with them and the composer it is given.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ToggleRowContent implements Function2 {
    public final String title;
    public final String description;
    public final ImageVector icon;
    public final long tint;
    public final boolean checked;
    public final Function0 onClick;
    public final int changed;

    public ToggleRowContent(String title, String description, ImageVector imageVector, long tint, boolean checked, Function0 onClick, int changed) {
        this.title = title;
        this.description = description;
        this.icon = imageVector;
        this.tint = tint;
        this.checked = checked;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the captured changed value, and the result is normalized by
        // updateChangedFlags before the call, as in CustomerServiceUpdateScope.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SceneScreenKt.ScenePresetCard(this.title, this.description, this.icon, this.tint, this.checked, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
