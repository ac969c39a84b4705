/*
 * Builds the tutorial screen content in two nested layers selected by kind. Kind 0 wraps the
 * application theme around a remembered composable lambda that is a new TutorialContent of kind 1
 * for the same activity. Kind 1, or any other nonzero kind, draws TutorialActivityScreen with a
 * remembered ActionLambda over the activity as its callback. Both layers skip their body when
 * Compose reports that nothing changed.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.actions.ActionLambda;
import app.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TutorialContent implements Function2 {
    public final int kind;
    public final TutorialActivity activity;

    public TutorialContent(TutorialActivity tutorialActivity, int kind) {
        this.kind = kind;
        this.activity = tutorialActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Low two flag bits equal to 2, together with a skipping composer, mean the inputs
                // are unchanged, so the previous output is kept.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1767890559, intValue, -1, "com.solnero.fastClick.ui.TutorialActivity.onCreate.<anonymous> (TutorialActivity.kt:63)");
                    }
                    // rememberComposableLambda keeps one lambda instance for this position across
                    // recompositions and hands it to the theme as its content. That lambda draws
                    // the kind 1 layer.
                    ThemeKt.MyApplicationTheme(false, ComposableLambdaKt.rememberComposableLambda(-2117924811, true, new TutorialContent(this.activity, 1), composer, 54), composer, 384);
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
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2117924811, intValue2, -1, "com.solnero.fastClick.ui.TutorialActivity.onCreate.<anonymous>.<anonymous> (TutorialActivity.kt:64)");
                    }
                    TutorialActivity tutorialActivity = this.activity;
                    // The ActionLambda is rebuilt only when the activity instance differs from the
                    // last one seen or the slot is empty. A recreated activity therefore gets a
                    // callback bound to itself rather than to the old instance.
                    boolean changedInstance = composer2.changedInstance(tutorialActivity);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionLambda(tutorialActivity, 9);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    TutorialActivityKt.TutorialActivityScreen((Function0) rememberedValue, composer2, 0);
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
