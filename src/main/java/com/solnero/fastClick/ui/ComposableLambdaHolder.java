/*
 * Keeps one shared ComposableLambda, created once at class initialisation with a fixed group key
 * and tracking turned off.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.actions.ComposeFunctionC;

public abstract class ComposableLambdaHolder {
   public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1972524172, false, new ComposeFunctionC(16));
}
