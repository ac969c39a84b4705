package com.solnero.fastClick.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared untracked lambda built once at class load. It continues the ComposeLambdaDispatcher numbering with
 * 17.
 */
public abstract class SettingsComposables {
    public static final ComposableLambda composeLambdaDispatcher17 = ComposableLambdaKt.composableLambdaInstance(-196104150, false, new ComposeLambdaDispatcher(17));
}
