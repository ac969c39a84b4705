package com.solnero.fastClick.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Action bound to a selection callback. Kinds 0 to 5 defer to FloatingWindowService handlers. Kind
 * 6 selects settings, and any higher kind selects about_us.
 */
public final class NavigationLambda implements Function0 {
    public final int kind;
    public final Function1 onSelect;

    public NavigationLambda(Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FloatingWindowService.multiBarToggleCommand(this.onSelect);
            case 1:
                return FloatingWindowService.multiBarCloseCommand(this.onSelect);
            case 2:
                return FloatingWindowService.singleBarToggleCommand(this.onSelect);
            case 3:
                return FloatingWindowService.singleBarResetCommand(this.onSelect);
            case 4:
                return FloatingWindowService.recorderBarToggleCommand(this.onSelect);
            case 5:
                return FloatingWindowService.recorderBarCloseCommand(this.onSelect);
            case 6:
                this.onSelect.invoke("settings");
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke("about_us");
                return Unit.INSTANCE;
        }
    }
}
