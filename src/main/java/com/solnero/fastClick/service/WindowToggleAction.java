/*
 * Captures either a callback or a Compose state, together with a boolean, and runs it later as a
 * no-argument action. The constructor chosen sets kind, and invoke switches on it.
 */
package com.solnero.fastClick.service;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WindowToggleAction implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public WindowToggleAction(Function1 function, boolean flag) {
        this.kind = 0;
        this.target = function;
        this.flag = flag;
    }

    public WindowToggleAction(MutableState mutableState, boolean flag) {
        this.kind = 1;
        this.flag = flag;
        this.target = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FloatingWindowService.invokeWithFlag((Function1) this.target, this.flag);
            default:
                MutableState mutableState = (MutableState) this.target;
                // Only a true flag writes the state, and it only ever writes TRUE. With a false
                // flag, invoke changes nothing, so this action cannot clear the state.
                if (this.flag) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
