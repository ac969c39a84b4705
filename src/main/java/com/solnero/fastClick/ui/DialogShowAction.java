/*
 * Makes a sheet visible by setting the captured UseCaseState's visible value to TRUE when invoked.
 * Both kind branches do exactly the same thing, so the kind value does not change the outcome.
 * Calling it while the sheet is already visible just writes TRUE again.
 */
package com.solnero.fastClick.ui;

import com.maxkeppeker.sheets.core.models.base.UseCaseState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogShowAction implements Function0 {
    public final int kind;
    public final UseCaseState holder;

    public DialogShowAction(UseCaseState sheetState, int kind) {
        this.kind = kind;
        this.holder = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.holder.visible.setValue(Boolean.TRUE);
                break;
            default:
                this.holder.visible.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
