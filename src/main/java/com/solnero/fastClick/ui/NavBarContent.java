/*
 * Provides six pieces of Compose content that share one captured MutableState, selected by kind.
 * Kinds 0, 1, 3 and 4, and every value outside 0 to 4, each draw a TextButton whose click action
 * is a StateSetter over that state. Each uses a distinct code (5, 6, 16, 18 and 20) and shows a
 * different cached label. Kind 2 instead draws a NavigationBar whose items come from a
 * ComposeSlotLambda over the same state. Every branch runs the same sequence: skip check, optional
 * trace start, remembered action or content, the emitted composable, then trace end.
 */
package com.solnero.fastClick.ui;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.NavigationBarDefaults;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.ui.actions.ComposeSlotLambda;
import app.ui.actions.StateSetter;
import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavBarContent implements Function2 {
    /**
     * Chosen at construction and read only by invoke. Values 0 to 4 have their own branch, and any
     * other value falls to the last one.
     */
    public final int kind;
    public final MutableState state;

    public NavBarContent(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Low two flag bits equal to 2, together with a skipping composer, mean nothing
                // this content reads has changed. In that case skipToGroupEnd keeps the previous
                // output rather than rebuilding the button.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1484186115, intValue, -1, "com.solnero.fastClick.ui.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:1453)");
                    }
                    MutableState mutableState = this.state;
                    // The StateSetter is remembered with no key, so it is created only while the
                    // slot is empty and reused after that. A later NavBarContent at the same
                    // position holding a different state therefore still gets the first setter.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateSetter(mutableState, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The onClick comes from the slot rather than being a fresh object, so each
                    // recomposition passes the identical callback to TextButton.
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ComposeLambdaCache.firstPermissionDismissContent, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Kind 1 repeats kind 0's skip test; only its trace key, setter code and label
                // differ.
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(880533734, intValue2, -1, "com.solnero.fastClick.ui.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:1516)");
                    }
                    MutableState mutableState2 = this.state;
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Same pattern as kind 0, with StateSetter code 6 and the second dismiss
                        // label slot.
                        rememberedValue2 = new StateSetter(mutableState2, 6);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, ComposeLambdaCache.secondPermissionDismissContent, composer2, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(596996070, intValue3, -1, "com.solnero.fastClick.ui.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:111)");
                    }
                    // The bar's container color comes from the theme's onPrimaryColor and its
                    // elevation from NavigationBarDefaults. navigationBarsPadding adds padding for
                    // the system navigation bar insets.
                    long onPrimaryColor = ThemeColors.onPrimaryColor();
                    NavigationBarDefaults navigationBarDefaults = NavigationBarDefaults.INSTANCE;
                    float elevation = navigationBarDefaults.getElevation_D9Ej5fM();
                    // rememberComposableLambda keeps one content lambda for this position across
                    // recompositions. That lambda wraps a ComposeSlotLambda holding this.state
                    // with code 1, which supplies the bar's items.
                    NavigationBarKt.NavigationBar_HsRjFd4(WindowInsetsPadding_androidKt.navigationBarsPadding(Modifier.Companion), onPrimaryColor, 0L, elevation, null, ComposableLambdaKt.rememberComposableLambda(463147149, true, new ComposeSlotLambda(this.state, 1), composer3, 54), composer3, 196608, 20);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1575435717, intValue4, -1, "com.solnero.fastClick.ui.MineScreen.<anonymous>.<anonymous> (MineScreen.kt:326)");
                    }
                    MutableState mutableState3 = this.state;
                    Object rememberedValue3 = composer4.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        // Same button pattern, with StateSetter code 16 and
                        // MineComposables.backLabel as the label.
                        rememberedValue3 = new StateSetter(mutableState3, 16);
                        composer4.updateRememberedValue(rememberedValue3);
                    }
                    ButtonKt.TextButton((Function0) rememberedValue3, null, false, null, null, null, null, null, null, MineComposables.backLabel, composer4, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if ((intValue5 & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-419992696, intValue5, -1, "com.solnero.fastClick.ui.SceneScreen.<anonymous>.<anonymous>.<anonymous> (SceneScreen.kt:197)");
                    }
                    MutableState mutableState4 = this.state;
                    Object rememberedValue4 = composer5.rememberedValue();
                    if (rememberedValue4 == Composer.Companion.getEmpty()) {
                        // Same button pattern, with StateSetter code 18 and the scene dialog
                        // dismiss content as the label.
                        rememberedValue4 = new StateSetter(mutableState4, 18);
                        composer5.updateRememberedValue(rememberedValue4);
                    }
                    ButtonKt.TextButton((Function0) rememberedValue4, null, false, null, null, null, null, null, null, OverlayComposables.sceneDialogDismissContent, composer5, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if ((intValue6 & 3) != 2 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2066515916, intValue6, -1, "com.solnero.fastClick.ui.SettingsScreen.<anonymous>.<anonymous> (SettingsScreens.kt:1198)");
                    }
                    MutableState mutableState5 = this.state;
                    Object rememberedValue5 = composer6.rememberedValue();
                    if (rememberedValue5 == Composer.Companion.getEmpty()) {
                        // Reached by any kind outside 0 to 4. Uses StateSetter code 20 and the
                        // settings dialog dismiss content.
                        rememberedValue5 = new StateSetter(mutableState5, 20);
                        composer6.updateRememberedValue(rememberedValue5);
                    }
                    ButtonKt.TextButton((Function0) rememberedValue5, null, false, null, null, null, null, null, null, HomeScreenComposables.settingsDialogDismissContent, composer6, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
