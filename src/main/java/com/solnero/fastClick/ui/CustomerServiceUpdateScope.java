/*
 * Calls customerServiceActionButton again with the modifier, changed flags and defaults captured
 * at construction, so the button can be composed a second time with the arguments it first
 * received.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomerServiceUpdateScope implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public CustomerServiceUpdateScope(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the captured changed value, and the result is normalized by
        // updateChangedFlags; the defaults mask is passed on exactly as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CustomerServiceEntryKt.customerServiceActionButton(this.modifier, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
