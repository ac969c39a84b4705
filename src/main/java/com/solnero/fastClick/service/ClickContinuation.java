package com.solnero.fastClick.service;

public final class ClickContinuation extends s4.c_2 {
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final AutoClickController this$0;

    public ClickContinuation(AutoClickController autoClickController, r4.d<? super ClickContinuation> continuation) {
        super(continuation);
        this.this$0 = autoClickController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resumed result, then sets the sign bit of label before re-entering
        // waitForScheduledStart with this frame, which marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return AutoClickController.waitForScheduledStart(this.this$0, null, this);
    }
}
