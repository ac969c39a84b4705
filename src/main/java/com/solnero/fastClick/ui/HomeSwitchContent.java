/*
 * Draws the home screen's start switch. It uses the view model's isPickingPoint as the checked
 * value and a remembered ActionLambda of variant 0 as the change handler, and styles the switch
 * with fixed colors. The handler is rebuilt only when the accessibility state, the start callback
 * or the view model instance changes, or when nothing has been remembered yet.
 */
package com.solnero.fastClick.ui;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.theme.ThemeColors;

/**
 * Content of the home start switch. Its checked state is read from the view model's isPickingPoint
 * on every composition, not captured.
 */
public final class HomeSwitchContent implements Function2 {
    public final AutoClickViewModel viewModel;
    public final State accessibilityEnabled;
    public final Function0 onStart;
    public final MutableState accessibilityDialogVisible;
    public final MutableState overlayGranted;
    public final MutableState overlayDialogVisible;

    public HomeSwitchContent(Function0 onStart, MutableState accessibilityDialogVisible, MutableState overlayGranted, MutableState overlayDialogVisible, State accessibilityEnabled, AutoClickViewModel autoClickViewModel) {
        this.viewModel = autoClickViewModel;
        this.accessibilityEnabled = accessibilityEnabled;
        this.onStart = onStart;
        this.accessibilityDialogVisible = accessibilityDialogVisible;
        this.overlayGranted = overlayGranted;
        this.overlayDialogVisible = overlayDialogVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // When the low two bits of the flags equal 2 and the composer allows skipping, the group
        // ends and the previous output is kept; any other combination runs the full body.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Trace events are emitted only while a trace is in progress, and each start here
                // is paired with the traceEventEnd at the bottom.
                ComposerKt.traceEventStart(1245487417, changedFlags, -1, "com.solnero.fastClick.ui.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:750)");
            }
            AutoClickViewModel autoClickViewModel = this.viewModel;
            boolean pickingPoint = autoClickViewModel.isPickingPoint();
            State state = this.accessibilityEnabled;
            boolean changed = composer.changed(state);
            Function0 function0 = this.onStart;
            // The checks are joined with a non-short-circuit | so that every composer.changed call
            // runs; each call also records its argument in the composer for the next comparison.
            boolean anyChanged = changed | composer.changed(function0) | composer.changedInstance(autoClickViewModel);
            Object remembered = composer.rememberedValue();
            // The three MutableState fields are not part of this check. On the first composition
            // the slot holds Composer.Companion.getEmpty(), so a handler is always created then.
            if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                // The final 0 selects this switch's variant of ActionLambda; SwitchRowContent
                // builds variants 1 and 2 with the same other arguments.
                ActionLambda handler = new ActionLambda(function0, autoClickViewModel, state, this.accessibilityDialogVisible, this.overlayGranted, this.overlayDialogVisible, 0);
                composer.updateRememberedValue(handler);
                remembered = handler;
            }
            Function1 function1 = (Function1) remembered;
            SwitchDefaults switchDefaults = SwitchDefaults.INSTANCE;
            Color.Companion companion = Color.Companion;
            // The second color is ThemeColors.primaryColor(). The other set colors (white, a fixed
            // ARGB literal and transparent) are the same as in SwitchRowContent's calls.
            SwitchColors colors = switchDefaults.colors_V1nXRL4(companion.getWhite_0d7_KjU(), ThemeColors.primaryColor(), 0L, 0L, companion.getWhite_0d7_KjU(), ColorKt.Color(4284773515L), companion.getTransparent_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 1794054, SwitchDefaults.$stable << 18, 65420);
            // The remembered handler is the switch's onCheckedChange, so a toggle by the user goes
            // through ActionLambda rather than writing a state directly.
            SwitchKt.Switch(pickingPoint, function1, null, null, false, colors, null, composer, 0, 92);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
