/*
 * Draws one of two home screen switch rows, chosen by mode; both show the checked value captured
 * at construction. Each branch remembers an ActionLambda built from the start callback, the view
 * model, the accessibility state and the three dialog and permission states, and gives it to a
 * material3 Switch as onCheckedChange. The branches differ only in the ActionLambda variant (1 for
 * mode 0, 2 otherwise), the trace key and the switch's second color. Because checked is fixed, a
 * new instance is needed to show a new value.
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

public final class SwitchRowContent implements Function2 {
    /**
     * Mode 0 selects the surface-colored switch and variant 1; any other value selects the
     * fixed-color switch and variant 2.
     */
    public final int mode;
    public final boolean checked;
    public final State accessibilityEnabled;
    public final Function0 onStart;
    public final AutoClickViewModel viewModel;
    public final MutableState accessibilityDialogVisible;
    public final MutableState overlayGranted;
    public final MutableState overlayDialogVisible;

    public SwitchRowContent(int mode, Function0 onStart, MutableState accessibilityDialogVisible, MutableState overlayGranted, MutableState overlayDialogVisible, State accessibilityEnabled, AutoClickViewModel autoClickViewModel, boolean checked) {
        this.mode = mode;
        this.checked = checked;
        this.accessibilityEnabled = accessibilityEnabled;
        this.onStart = onStart;
        this.viewModel = autoClickViewModel;
        this.accessibilityDialogVisible = accessibilityDialogVisible;
        this.overlayGranted = overlayGranted;
        this.overlayDialogVisible = overlayDialogVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.mode) {
            case 0: {
                int changedFlags = (Integer) obj2;
                // If the low two bits of the flags equal 2 and the composer can skip, the row is
                // skipped and the previous output is kept.
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    // Each branch has its own trace key, so the two rows appear as separate events
                    // in a trace.
                    ComposerKt.traceEventStart(733120610, changedFlags, -1, "com.solnero.fastClick.ui.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:802)");
                }
                State state = this.accessibilityEnabled;
                boolean changed = composer.changed(state);
                Function0 function0 = this.onStart;
                boolean changed2 = changed | composer.changed(function0);
                AutoClickViewModel autoClickViewModel = this.viewModel;
                // The | operator does not short-circuit, so all three composer checks run and each
                // one records its value.
                boolean changed3 = changed2 | composer.changedInstance(autoClickViewModel);
                Object remembered = composer.rememberedValue();
                // Example: on the first composition the slot is Composer.Companion.getEmpty(), so
                // a handler is built and stored. A later recomposition with the same state,
                // callback and view model leaves changed3 false and reuses that handler.
                if (changed3 || remembered == Composer.Companion.getEmpty()) {
                    // Variant 1; the remaining arguments are identical to those in the other
                    // branch.
                    ActionLambda handler = new ActionLambda(function0, autoClickViewModel, state, this.accessibilityDialogVisible, this.overlayGranted, this.overlayDialogVisible, 1);
                    composer.updateRememberedValue(handler);
                    remembered = handler;
                }
                Function1 function1 = (Function1) remembered;
                SwitchDefaults switchDefaults = SwitchDefaults.INSTANCE;
                Color.Companion companion = Color.Companion;
                // The second color comes from ThemeColors.surfaceColor(); the first, fifth, sixth
                // and seventh colors match the other branch.
                SwitchColors colors = switchDefaults.colors_V1nXRL4(companion.getWhite_0d7_KjU(), ThemeColors.surfaceColor(), 0L, 0L, companion.getWhite_0d7_KjU(), ColorKt.Color(4284773515L), companion.getTransparent_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 1794054, SwitchDefaults.$stable << 18, 65420);
                // The switch shows the captured checked value, not a live read from the view
                // model.
                SwitchKt.Switch(this.checked, function1, null, null, false, colors, null, composer, 0, 92);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
            default: {
                int changedFlags = (Integer) obj2;
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1262260363, changedFlags, -1, "com.solnero.fastClick.ui.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:848)");
                }
                State state = this.accessibilityEnabled;
                boolean changed = composer.changed(state);
                Function0 function0 = this.onStart;
                boolean changed2 = changed | composer.changed(function0);
                AutoClickViewModel autoClickViewModel = this.viewModel;
                boolean changed3 = changed2 | composer.changedInstance(autoClickViewModel);
                Object remembered = composer.rememberedValue();
                if (changed3 || remembered == Composer.Companion.getEmpty()) {
                    // Variant 2 is the only difference from the handler in mode 0.
                    ActionLambda handler = new ActionLambda(function0, autoClickViewModel, state, this.accessibilityDialogVisible, this.overlayGranted, this.overlayDialogVisible, 2);
                    composer.updateRememberedValue(handler);
                    remembered = handler;
                }
                Function1 function12 = (Function1) remembered;
                SwitchDefaults switchDefaults2 = SwitchDefaults.INSTANCE;
                Color.Companion companion2 = Color.Companion;
                // The second color is a fixed ARGB literal here instead of a theme color; the
                // other set colors are the same as in mode 0.
                SwitchColors colors2 = switchDefaults2.colors_V1nXRL4(companion2.getWhite_0d7_KjU(), ColorKt.Color(4281908728L), 0L, 0L, companion2.getWhite_0d7_KjU(), ColorKt.Color(4284773515L), companion2.getTransparent_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 1794102, SwitchDefaults.$stable << 18, 65420);
                SwitchKt.Switch(this.checked, function12, null, null, false, colors2, null, composer, 0, 92);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
        }
        // Both drawing branches reach this point through break; only the skip paths return early.
        return Unit.INSTANCE;
    }
}
