package com.solnero.fastClick.service;

import o4.x_2;

/**
 * Every kind runs the wrapped action and returns the unit value, so the kind changes nothing here.
 * The action's own result is dropped.
 */
public final class DispatchLambda implements a5.a_2 {
    public final int kind;
    public final a5.a_2 action;

    public DispatchLambda(a5.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return x_2.a;
            case 1:
                this.action.invoke();
                return x_2.a;
            case 2:
                this.action.invoke();
                return x_2.a;
            case 3:
                this.action.invoke();
                return x_2.a;
            default:
                this.action.invoke();
                return x_2.a;
        }
    }
}
