/*
 * Holds four shared composable lambdas, each created once at class initialisation with its own
 * fixed group key and tracking off. Each wraps a ComposeLambdas or ComposeFunctionC instance
 * selected by an integer argument.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.actions.ComposeFunctionC;
import app.ui.actions.ComposeLambdas;

public abstract class OverlayComposables {
   /**
    * Every field here is public and has no getter, so callers read the instances directly and all
    * share them.
    */
   public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1485312510, false, new ComposeLambdas(18));
   public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-961096970, false, new ComposeLambdas(19));
   public static final ComposableLambda sceneDialogDismissContent = ComposableLambdaKt.composableLambdaInstance(732515909, false, new ComposeLambdas(20));
   public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1770402806, false, new ComposeFunctionC(26));
}
