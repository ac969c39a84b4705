package com.solnero.fastClick.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.actions.ComposeFunctionC;
import app.ui.actions.ComposeLambdas;

public abstract class ScreenComposables2 {
   /**
    * Static, untracked composable instances. The group keys must not change, or the remembered
    * state tied to them is lost.
    */
   public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(937700132, false, new ComposeLambdas(15));
   public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(2071278146, false, new ComposeLambdas(16));
   public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1950215735, false, new ComposeFunctionC(24));
   public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-451868073, false, new ComposeFunctionC(25));
   public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(419918872, false, new ComposeLambdas(17));

   /** The Mine dialog's dismiss button label under the name its caller reads. */
   public static final ComposableLambda mineDialogDismissContent = lambda2;
}
