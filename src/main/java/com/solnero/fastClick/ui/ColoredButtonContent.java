/*
 * Renders one of two filled buttons as Compose content, each running a PermissionSettingsAction
 * built from the captured context and state. Both kinds draw the same button, with the same color,
 * 24 dp rounded corners and argument flags. They differ only in the trace key, in the kind passed
 * to PermissionSettingsAction (1 for kind 0, 0 for any other kind) and in which cached content
 * slot the button shows. Each branch checks whether the group can be skipped, builds colors and
 * shape, fetches or creates the remembered click action, then emits the Button.
 */
package com.solnero.fastClick.ui;

import android.content.Context;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColoredButtonContent implements Function2 {
    public final int kind;
    public final Context context;
    public final MutableState state;

    public ColoredButtonContent(Context context, MutableState mutableState, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the low two bits of the flags equal 2 and the composer is skipping, nothing
                // this group reads has changed. The else branch then keeps the previous output
                // instead of redrawing.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Trace start and end sit under the same isTraceInProgress check, so the trace
                    // sections stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-668138885, intValue, -1, "com.solnero.fastClick.ui.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:1435)");
                    }
                    ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(ColorKt.Color(4278231807L), 0, 0, 0, composer, ButtonDefaults.$stable << 12 | 6, 14);
                    RoundedCornerShape RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24));
                    Context context2 = this.context;
                    // The click action is cached in the composition slot. It is rebuilt only when
                    // the context instance differs from the last composition or the slot is still
                    // empty. A different state object alone does not rebuild it, so the cached
                    // action keeps the state it was first built with.
                    boolean changedInstance = composer.changedInstance(context2);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new PermissionSettingsAction(context2, state, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ButtonKt.Button((Function0) rememberedValue, null, false, RoundedCornerShape, colors, null, null, null, null, ComposeLambdaCache.firstPermissionConfirmContent, composer, 805306368, 486);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Same skip test and steps as kind 0. This branch passes 0 to
                // PermissionSettingsAction and shows the second cached content slot.
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-877093404, intValue2, -1, "com.solnero.fastClick.ui.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:1495)");
                    }
                    ButtonColors colors2 = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(ColorKt.Color(4278231807L), 0, 0, 0, composer2, ButtonDefaults.$stable << 12 | 6, 14);
                    RoundedCornerShape RoundedCornerShape2 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24));
                    Context context4 = this.context;
                    boolean changedInstance2 = composer2.changedInstance(context4);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new PermissionSettingsAction(context4, state, 0);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    ButtonKt.Button((Function0) rememberedValue2, null, false, RoundedCornerShape2, colors2, null, null, null, null, ComposeLambdaCache.secondPermissionConfirmContent, composer2, 805306368, 486);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
