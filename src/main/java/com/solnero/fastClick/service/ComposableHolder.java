package com.solnero.fastClick.service;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.actions.ComposeLambdas;

/**
 * Created once when the class loads and shared by every caller. The false argument marks the
 * lambdas as untracked.
 */
public abstract class ComposableHolder {
    public static final ComposableLambda overlayContent = ComposableLambdaKt.composableLambdaInstance(1784465424, false, new ComposeLambdas(1));
    public static final ComposableLambda menuContent = ComposableLambdaKt.composableLambdaInstance(-1765014663, false, new ComposeLambdas(2));
}
