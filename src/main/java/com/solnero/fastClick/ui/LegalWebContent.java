/*
 * Builds the legal web screen's content in two nested steps that share this class. Mode 0 applies
 * MyApplicationTheme around a remembered lambda, which is a mode 1 instance with the same title,
 * URL and activity. Mode 1 shows LegalWebPage, with a remembered ActionLambda built from the
 * activity as its callback. Every mode other than 0 behaves as mode 1.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.actions.ActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.ui.theme.ThemeKt;

public final class LegalWebContent implements Function2 {
    // 0: themed root, 1: page content
    public final int mode;
    public final String title;
    public final String url;
    public final LegalWebActivity activity;

    public LegalWebContent(String title, String url, LegalWebActivity legalWebActivity, int mode) {
        this.mode = mode;
        this.title = title;
        this.url = url;
        this.activity = legalWebActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LegalWebActivity legalWebActivity = this.activity;
        String url = this.url;
        String title = this.title;
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        switch (this.mode) {
            case 0: {
                // If the low two bits of the flags equal 2 and the composer can skip, the group is
                // skipped without composing the theme again.
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1886552095, changedFlags, -1, "com.solnero.fastClick.ui.LegalWebActivity.onCreate.<anonymous> (LegalWebActivity.kt:54)");
                }
                // rememberComposableLambda keeps a single lambda under key 2058380949 across
                // recompositions, and the mode 1 body traces with that same key.
                ThemeKt.MyApplicationTheme(false, ComposableLambdaKt.rememberComposableLambda(2058380949, true, new LegalWebContent(title, url, legalWebActivity, 1), composer, 54), composer, 384);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2058380949, changedFlags, -1, "com.solnero.fastClick.ui.LegalWebActivity.onCreate.<anonymous>.<anonymous> (LegalWebActivity.kt:55)");
                }
                // The callback depends only on the activity, so it is rebuilt only when the
                // activity instance changes or nothing has been remembered yet.
                boolean changedInstance = composer.changedInstance(legalWebActivity);
                Object remembered = composer.rememberedValue();
                if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                    // ActionLambda variant 6 is built from the activity alone.
                    remembered = new ActionLambda(legalWebActivity, 6);
                    composer.updateRememberedValue(remembered);
                }
                // Title and URL are read from the fields on each run and are not remembered, so a
                // new instance's values reach the page on its next composition.
                LegalWebKt.LegalWebPage(title, url, (Function0) remembered, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
