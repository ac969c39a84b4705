/*
 * Builds the Compose content of VipActivity in two nested steps. Variant 0 wraps everything in
 * MyApplicationTheme and supplies a remembered variant-1 instance as the theme content. Variant 1
 * renders VipComposables.VipCheckoutScreen with a callback built from the activity. Both variants
 * skip their body when no argument changed and the composer allows skipping.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.theme.ThemeKt;

import com.solnero.fastClick.VipActivity;

public final class VipActivityContent implements Function2 {

    /**
     * 0 selects the theme wrapper, and any other value selects the checkout screen.
     */
    public final int variant;

    public final VipActivity activity;

    public VipActivityContent(VipActivity vipActivity, int i) {
        this.variant = i;
        this.activity = vipActivity;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        VipActivity vipActivity = this.activity;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) changed).intValue();
        switch (i) {
            case 0: {
                int stable = VipActivity.$stable;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(676842125, intValue, -1, "com.solnero.fastClick.VipActivity.onCreate.<anonymous> (VipActivity.kt:67)");
                    }
                    // Key 612372313 matches the trace key of the default branch, which ties this
                    // nested lambda to variant 1, and false is passed as the theme's first
                    // argument.
                    ThemeKt.MyApplicationTheme(false,
                            ComposableLambdaKt.rememberComposableLambda(612372313, true, new VipActivityContent(vipActivity, 1), composer, 54),
                            composer, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int stable = VipActivity.$stable;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(612372313, intValue, -1, "com.solnero.fastClick.VipActivity.onCreate.<anonymous>.<anonymous> (VipActivity.kt:68)");
                    }
                    // The ActionLambda is rebuilt only when the activity instance changed or the
                    // slot is still empty, and otherwise the stored one is reused, so
                    // VipCheckoutScreen receives the same callback object across recompositions.
                    boolean changedInstance = composer.changedInstance(vipActivity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionLambda(vipActivity, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    // Changed flags of 0 mark every argument's change state as uncertain, which
                    // leaves the screen to compare its arguments itself.
                    VipComposables.VipCheckoutScreen(action, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
