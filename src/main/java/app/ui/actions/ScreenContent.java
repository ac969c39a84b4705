/*
 * Composable bodies for the app-bar pieces of several screens, chosen by variant. Variant 0 draws
 * an IconButton with iconButtonLambda as its content. Variant 1 draws a TopAppBar whose navigation
 * slot is a remembered variant-0 instance. Variants 2 and 3 and the default draw IconButtons whose
 * content is settingsBackIcon, aboutBackIcon or feedbackBackIcon from HomeScreenComposables. Each
 * IconButton gets the captured onClick, and all work is wrapped in optional trace events.
 */
package app.ui.actions;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.solnero.fastClick.ui.HomeScreenComposables;

public final class ScreenContent implements Function2 {

    /**
     * Values 0 to 3 pick a fixed branch, and any other value takes the feedbackBackIcon branch.
     */
    public final int variant;

    /**
     * Click handler given to IconButton, and variant 1 passes it on to the nested variant-0
     * instance.
     */
    public final Function0 onClick;

    public ScreenContent(Function0 action, int i) {
        this.variant = i;
        this.onClick = action;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) changed;
                // Low two bits equal to 2 mean no argument changed, and the body is skipped only
                // then and only if the composer is also skipping.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Trace calls run only while a trace is active, and each start is matched by
                    // the end call below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1280469244, intValue, -1, "com.solnero.fastClick.VipCheckoutScreen.<anonymous>.<anonymous> (VipActivity.kt:134)");
                    }
                    ComposableLambda composableLambda = ComposeLambdas2.iconButtonLambda;
                    Function0 action = this.onClick;
                    // 196608 is 6 << 15, the changed bits passed for the content argument. Default
                    // mask 30 sets bits 1 to 4, so modifier, enabled, colors and interaction
                    // source take their defaults.
                    IconButtonKt.IconButton(action, null, false, null, null, composableLambda, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed and the composer allows skipping, so the group's previous
                    // output is reused.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Top bar for the checkout screen, as its trace label names it.
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) changed;
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-787914570, intValue, -1, "com.solnero.fastClick.VipCheckoutScreen.<anonymous> (VipActivity.kt:124)");
                    }
                    // The nested lambda's key 1280469244 matches the trace key of variant 0, and
                    // remembering it keeps one lambda instance across recompositions of this
                    // group. Only the first top-bar color is given, because default mask 30 makes
                    // the four 0L colors fall back to their defaults.
                    AppBarKt.TopAppBar_GHTll3U(ComposeLambdas2.appBarIcon, null,
                            ComposableLambdaKt.rememberComposableLambda(1280469244, true, new ScreenContent(this.onClick, 0), composer2, 54), null, 0.0F, null,
                            TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(ColorKt.Color(4279507238L), 0L, 0L, 0L, 0L, composer2, TopAppBarDefaults.$stable << 15 | 6, 30), null, composer2, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) changed;
                if ((intValue & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1796958556, intValue, -1, "com.solnero.fastClick.ui.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreens.kt:844)");
                    }
                    // Same IconButton call as variant 0, but with settingsBackIcon as the content.
                    ComposableLambda composableLambda2 = HomeScreenComposables.settingsBackIcon;
                    Function0 action2 = this.onClick;
                    IconButtonKt.IconButton(action2, null, false, null, null, composableLambda2, composer3, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int intValue = (Integer) changed;
                if ((intValue & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1720018472, intValue, -1, "com.solnero.fastClick.ui.AboutUsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreens.kt:339)");
                    }
                    // As above, but with aboutBackIcon as the content.
                    ComposableLambda composableLambda3 = HomeScreenComposables.aboutBackIcon;
                    Function0 action3 = this.onClick;
                    IconButtonKt.IconButton(action3, null, false, null, null, composableLambda3, composer4, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer5 = (Composer) obj;
                int intValue = (Integer) changed;
                if ((intValue & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(606140562, intValue, -1, "com.solnero.fastClick.ui.FeedbackScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreens.kt:75)");
                    }
                    // Every variant from 4 upward, and any negative value, lands here with
                    // feedbackBackIcon as the content.
                    ComposableLambda composableLambda4 = HomeScreenComposables.feedbackBackIcon;
                    Function0 action4 = this.onClick;
                    IconButtonKt.IconButton(action4, null, false, null, null, composableLambda4, composer5, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
