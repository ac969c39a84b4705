package com.solnero.fastClick.service;

import o4.x_2;

/**
 * Action bound to a selection callback. Kinds 0 to 5 defer to FloatingWindowService handlers. Kind
 * 6 selects settings, and any higher kind selects about_us.
 */
public final class NavigationLambda implements a5.a_2 {
    public final int kind;
    public final a5.k_2 onSelect;

    public NavigationLambda(a5.k_2 onSelect, int kind) {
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
                return x_2.a;
            default:
                this.onSelect.invoke("about_us");
                return x_2.a;
        }
    }
}
