/*
 * Holds nine shared composable lambdas and wraps seven of them in ContentSlot objects for callers.
 * Each lambda is built once at class initialisation with its own group key and tracking off. The
 * slots are declared after the lambdas because static fields initialise in textual order; if a
 * slot were moved above its lambda, it would receive null.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.actions.ComposeFunctionC;
import app.ui.actions.ComposeLambdas;

public abstract class PreviewComposables {
   public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(158557938, false, new ComposeFunctionC(17));
   public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(35691855, false, new ComposeFunctionC(18));
   public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(690910825, false, new ComposeFunctionC(19));
   public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1419277946, false, new ComposeFunctionC(20));
   public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(423861034, false, new ComposeFunctionC(21));
   public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1686327737, false, new ComposeFunctionC(22));
   /**
    * lambda7 and lambda8 are the only lambdas here without a ContentSlot, so callers use these
    * fields directly.
    */
   public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-336585683, false, new ComposeLambdas(13));
   public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(580028459, false, new ComposeLambdas(14));
   public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1395748303, false, new ComposeFunctionC(23));

   /** The tab bar's and back button's lambdas as composable slots for their Kotlin callers. */
   public static final ContentSlot homeIcon = new ContentSlot(lambda1);
   /**
    * Each slot wraps a distinct lambda: homeIcon through mineLabel follow lambda1 to lambda6 in
    * order, and backButtonContent skips to lambda9.
    */
   public static final ContentSlot homeLabel = new ContentSlot(lambda2);
   public static final ContentSlot sceneIcon = new ContentSlot(lambda3);
   public static final ContentSlot sceneLabel = new ContentSlot(lambda4);
   public static final ContentSlot mineIcon = new ContentSlot(lambda5);
   public static final ContentSlot mineLabel = new ContentSlot(lambda6);
   public static final ContentSlot backButtonContent = new ContentSlot(lambda9);
}
