/*
 * Holds the resume state of DefaultConfigCallback.seedDefaultConfigs between suspensions: three
 * saved locals, a label and the last result. On resume, invokeSuspend stores the result, sets the
 * sign bit of label and calls seedDefaultConfigs again with this same object.
 */
package com.solnero.fastClick.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
		Object L$0;
		Object L$1;
		Object L$2;
		int label;

		Object result;
		final DefaultConfigCallback owner;
	
	public SuspendResumeState(DefaultConfigCallback aThis, Continuation<? super SuspendResumeState> completion) {
		super((Continuation) completion);
		owner = aThis;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		this.label |= Integer.MIN_VALUE;
		return DefaultConfigCallback.seedDefaultConfigs(owner,null, this);
	}
}
