/*
 * Serves as either of two click handlers, chosen by mode: the constructor taking a view model
 * builds the start/stop toggle (mode 0), and the constructor taking a Context and a CoroutineScope
 * builds the feedback submit (mode 1). The fields target and extra hold different types in each
 * mode and are cast back inside invoke, so a mode must only be paired with the constructor that
 * sets it. The toggle checks two state flags before it touches the view model. The submit checks
 * the trimmed text and then launches FeedbackSubmitter in the given scope.
 */
package com.solnero.fastClick.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.solnero.fastClick.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class AutoClickToggleAction implements Function0 {
    // 0: start/stop toggle, 1: feedback submit
    public final int mode;
    public final Object target;
    public final Object extra;
    public final MutableState primaryState;
    public final Function0 action;
    public final MutableState secondaryState;
    public final MutableState tertiaryState;

    /**
     * Feedback mode: primaryState holds the entered text, and action, secondaryState and
     * tertiaryState are handed to FeedbackSubmitter unchanged.
     */
    public AutoClickToggleAction(Function0 action, Context context, MutableState primaryState, MutableState secondaryState, MutableState tertiaryState, CoroutineScope scope) {
        this.mode = 1;
        this.target = context;
        this.extra = scope;
        this.primaryState = primaryState;
        this.action = action;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    /**
     * Toggle mode: state is checked first and primaryState is raised if it is false;
     * secondaryState is checked second and tertiaryState is raised if it is false.
     */
    public AutoClickToggleAction(Function0 action, MutableState primaryState, MutableState secondaryState, MutableState tertiaryState, State state, AutoClickViewModel autoClickViewModel) {
        this.mode = 0;
        this.target = autoClickViewModel;
        this.action = action;
        this.extra = state;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                AutoClickViewModel autoClickViewModel = (AutoClickViewModel) this.target;
                // The checks run in order and the first failing one ends the click. With the first
                // flag false, only primaryState is set, and the second flag and the view model are
                // not looked at until a later click.
                if (!DialogStateHelper.readStateFlag((State) this.extra)) {
                    DialogStateHelper.writeStateFlag(this.primaryState, true);
                    break;
                } else if (!DialogStateHelper.readStateFlag(this.secondaryState)) {
                    DialogStateHelper.writeStateFlag(this.tertiaryState, true);
                    break;
                } else if (autoClickViewModel.isPickingPoint()) {
                    // Both flags are true at this point. A view model that reports isPickingPoint
                    // is stopped by clearing all three of its state flags at once.
                    autoClickViewModel.applyStateFlags(false, false, false);
                    break;
                } else {
                    // Both flags are true and nothing is being picked, so the captured action
                    // runs.
                    this.action.invoke();
                    break;
                }
            // Every mode other than 0 takes this branch; mode 1 is the only other value that the
            // constructors set.
            default:
                Context context = (Context) this.target;
                CoroutineScope scope = (CoroutineScope) this.extra;
                MutableState textState = this.primaryState;
                // The text is trimmed before its length is checked. An empty result shows
                // a short toast (duration 0) and submits nothing.
                if (kotlin.text.StringsKt.trim((CharSequence) textState.getValue()).toString().length() == 0) {
                    // The context is used both to resolve the string resource and to show the
                    // toast.
                    Toast.makeText(context, context.getString(R.string.feedback_toast_empty), 0).show();
                } else {
                    // The submission runs as a coroutine in the caller's scope, with no extra
                    // context and the default start. For example, "  hi " trims to "hi" of length
                    // 2, so it reaches this launch.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FeedbackSubmitter(context, this.action, this.secondaryState, textState, this.tertiaryState, null));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
