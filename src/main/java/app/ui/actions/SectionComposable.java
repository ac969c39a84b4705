/*
 * Recomposition callback that reruns one full screen composable with the captured callback and
 * changed flags. Variant 0 runs VipCheckoutScreen, 1 runs AboutUsScreen, 2 runs FeedbackScreen,
 * and any other value runs TutorialActivityScreen.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.solnero.fastClick.ui.SettingsScreens;
import com.solnero.fastClick.ui.TutorialActivityKt;

public final class SectionComposable implements Function2 {

    public final int variant;

    public final Function0 callback;

    public final int changedFlags;

    /**
     * Parameter order differs from field order: first come the flags, then the variant, then the
     * callback.
     */
    public SectionComposable(int i, int variant, Function0 action) {
        this.variant = variant;
        this.callback = action;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int i = this.variant;
        // The changed argument passed in is unboxed and discarded, so only the captured flags
        // matter.
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        switch (i) {
            case 0: {
                // Setting bit 0 forces the screen to recompose, and the other captured bits pass
                // through unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                VipComposables.VipCheckoutScreen(this.callback, composer, updateChangedFlags);
                break;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SettingsScreens.AboutUsScreen(this.callback, composer, updateChangedFlags);
                break;
            }
            case 2: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SettingsScreens.FeedbackScreen(this.callback, composer, updateChangedFlags);
                break;
            }
            // Any variant other than 0, 1 or 2, negatives included, lands here.
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TutorialActivityKt.TutorialActivityScreen(this.callback, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
