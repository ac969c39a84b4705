/*
 * Click handler that either asks for a missing permission or stops or starts auto-clicking, based
 * on a running flag captured at construction. Both branches of the mode switch contain the same
 * steps with the same fields, so any mode value gives the same result.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchClickAction implements Function0 {
    public final int mode;
    /**
     * running is a snapshot taken when the action is built; a later change in the view model is
     * not seen until a new instance is created.
     */
    public final boolean running;
    public final AutoClickViewModel viewModel;
    public final Function0 onStart;
    public final State accessibilityEnabled;
    public final MutableState accessibilityDialogVisible;
    public final MutableState overlayGranted;
    public final MutableState overlayDialogVisible;

    public SwitchClickAction(int mode, Function0 onStart, MutableState accessibilityDialogVisible, MutableState overlayGranted, MutableState overlayDialogVisible, State accessibilityEnabled, AutoClickViewModel autoClickViewModel, boolean running) {
        this.mode = mode;
        this.running = running;
        this.viewModel = autoClickViewModel;
        this.onStart = onStart;
        this.accessibilityEnabled = accessibilityEnabled;
        this.accessibilityDialogVisible = accessibilityDialogVisible;
        this.overlayGranted = overlayGranted;
        this.overlayDialogVisible = overlayDialogVisible;
    }

    // Asks for missing permissions first, then stops or starts clicking
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                State state = this.accessibilityEnabled;
                MutableState mutableState = this.accessibilityDialogVisible;
                MutableState mutableState2 = this.overlayGranted;
                MutableState mutableState3 = this.overlayDialogVisible;
                // Example: with accessibility off and the overlay flag also false, only
                // accessibilityDialogVisible is raised. The overlay dialog waits for a later click
                // that finds accessibility true.
                if (!DialogStateHelper.readStateFlag(state)) {
                    DialogStateHelper.writeStateFlag(mutableState, true);
                    break;
                } else if (!DialogStateHelper.readStateFlag(mutableState2)) {
                    DialogStateHelper.writeStateFlag(mutableState3, true);
                    break;
                } else if (this.running) {
                    // Both flags are true and the snapshot says running, so stopping clears all
                    // three view model state flags together.
                    this.viewModel.applyStateFlags(false, false, false);
                    break;
                } else {
                    this.onStart.invoke();
                    break;
                }
            // The same sequence as mode 0, reading the same four fields.
            default:
                State state2 = this.accessibilityEnabled;
                MutableState mutableState4 = this.accessibilityDialogVisible;
                MutableState mutableState5 = this.overlayGranted;
                MutableState mutableState6 = this.overlayDialogVisible;
                if (!DialogStateHelper.readStateFlag(state2)) {
                    DialogStateHelper.writeStateFlag(mutableState4, true);
                    break;
                } else if (!DialogStateHelper.readStateFlag(mutableState5)) {
                    DialogStateHelper.writeStateFlag(mutableState6, true);
                    break;
                } else if (this.running) {
                    this.viewModel.applyStateFlags(false, false, false);
                    break;
                } else {
                    this.onStart.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
