package com.solnero.fastClick.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every kind runs the wrapped action and returns the unit value, so the kind changes nothing here.
 * The action's own result is dropped.
 */
public final class DispatchLambda implements Function0 {
    public final int kind;
    public final Function0 action;

    public DispatchLambda(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
