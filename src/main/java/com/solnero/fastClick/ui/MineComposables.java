/*
 * Holds five composable lambdas as static fields, built once when the class is loaded, that Kotlin
 * holders such as ButtonStrings cast back to composable function types and invoke for the Mine
 * screen's header, labels and chip.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.actions.ComposeFunctionC;
import app.ui.actions.ComposeLambdas;

/**
 * Abstract with only static members, so it is never instantiated and serves only as a holder.
 */
public abstract class MineComposables {
   /**
    * Static, untracked composable instances. The group keys must not change, or the remembered
    * state tied to them is lost.
    */
   public static final ComposableLambda mineHeader = ComposableLambdaKt.composableLambdaInstance(937700132, false, new ComposeLambdas(15));
   public static final ComposableLambda backLabel = ComposableLambdaKt.composableLambdaInstance(2071278146, false, new ComposeLambdas(16));
   public static final ComposableLambda alipayChipLabel = ComposableLambdaKt.composableLambdaInstance(-1950215735, false, new ComposeFunctionC(24));
   public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(-451868073, false, new ComposeFunctionC(25));
   public static final ComposableLambda supportLabel = ComposableLambdaKt.composableLambdaInstance(419918872, false, new ComposeLambdas(17));
}
