/*
 * Wraps the action card's column content as a three-argument function. The constructor captures
 * the auto-click config, the view model, the enabled flag, the text, two change callbacks, the
 * focus manager, the context and two picker states. Each invoke passes all of them to
 * DialogStateHelper.ActionCardContent, together with the column scope, composer and changed flags
 * that arrive at call time.
 */
package com.solnero.fastClick.ui;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import com.solnero.fastClick.data.AutoClickConfig;
import com.maxkeppeker.sheets.core.models.base.UseCaseState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class AutoClickColumnContent implements Function3 {
    public final AutoClickConfig config;
    public final AutoClickViewModel viewModel;
    public final boolean enabled;
    public final String text;
    public final Function1 onChange;
    public final FocusManager focusManager;
    public final Context context;
    public final Function1 onSecondChange;
    /**
     * The two picker states go into the call in this order, so swapping the constructor arguments
     * swaps which picker state the card receives.
     */
    public final UseCaseState dateTimePicker;
    public final UseCaseState dateTimePicker2;

    public AutoClickColumnContent(AutoClickConfig autoClickConfig, AutoClickViewModel autoClickViewModel, boolean enabled, String text, Function1 onChange, FocusManager focusManager, Context context, Function1 onSecondChange, UseCaseState dateTimePicker, UseCaseState dateTimePicker2) {
        this.config = autoClickConfig;
        this.viewModel = autoClickViewModel;
        this.enabled = enabled;
        this.text = text;
        this.onChange = onChange;
        this.focusManager = focusManager;
        this.context = context;
        this.onSecondChange = onSecondChange;
        this.dateTimePicker = dateTimePicker;
        this.dateTimePicker2 = dateTimePicker2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope scope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // The flags arrive boxed as an Integer and are unboxed here, so a null third argument
        // would throw a NullPointerException.
        int changedFlags = (Integer) obj3;
        // The captured values come first and the call-time scope, composer and flags last, which
        // is the order ActionCardContent expects.
        DialogStateHelper.ActionCardContent(this.config, this.viewModel, this.enabled, this.text, this.onChange, this.focusManager, this.context, this.onSecondChange, this.dateTimePicker, this.dateTimePicker2, scope, composer, changedFlags);
        // Unit is returned only because Function3 needs an Object result; the card itself is
        // emitted through the composer.
        return Unit.INSTANCE;
    }
}
