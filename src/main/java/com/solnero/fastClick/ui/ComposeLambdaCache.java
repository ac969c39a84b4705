/*
 * Holds screen-level composable lambdas as static fields. Each is built once when the class
 * initialises and then shared by every caller. Each one wraps a ComposeLambdas or ComposeFunctionC
 * instance selected by an integer argument and paired with its own key. Static initialisers run in
 * textual order, so lambda2 is already set when the ScopedSlot field after it is built from it.
 * Getters exist for only some fields; the rest are read directly.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.actions.ComposeFunctionC;
import app.ui.actions.ComposeLambdas;

// Shared composable lambda instances, keyed by their Compose group keys
public abstract class ComposeLambdaCache {
   /**
    * The first argument is the key the Compose runtime uses to identify this lambda's group; false
    * creates the lambda untracked.
    */
   public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1674972004, false, new ComposeLambdas(3));
   /**
    * The four permission content lambdas, like lambda1 and lambda3, have no getter below and are
    * reached only through their public fields.
    */
   public static final ComposableLambda firstPermissionConfirmContent = ComposableLambdaKt.composableLambdaInstance(1990390379, false, new ComposeLambdas(10));
   public static final ComposableLambda firstPermissionDismissContent = ComposableLambdaKt.composableLambdaInstance(-1844205510, false, new ComposeLambdas(7));
   /**
    * lambda12, lambda13, lambda16 and lambda17 also have no getter, so code outside this class
    * reads these fields directly.
    */
   public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(1994733951, false, new ComposeFunctionC(10));
   public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(1586710336, false, new ComposeFunctionC(11));
   public static final ComposableLambda secondPermissionConfirmContent = ComposableLambdaKt.composableLambdaInstance(-1536011820, false, new ComposeLambdas(11));
   public static final ComposableLambda secondPermissionDismissContent = ComposableLambdaKt.composableLambdaInstance(-1500721181, false, new ComposeLambdas(12));
   public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(-1656806424, false, new ComposeFunctionC(12));
   public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(1369490793, false, new ComposeFunctionC(13));
   public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(1194845932, false, new ComposeFunctionC(14));
   public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(1285168691, false, new ComposeFunctionC(15));
   /**
    * permissionButtonContent is built from this field at class initialisation. If this declaration
    * were moved below that slot, the slot would receive null.
    */
   public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1512871197, false, new ComposeLambdas(4));
   public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(676125847, false, new ComposeFunctionC(3));
   public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(1149141394, false, new ComposeFunctionC(4));
   public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(-1923040625, false, new ComposeFunctionC(5));
   public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(-1416491976, false, new ComposeFunctionC(6));
   public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(282149019, false, new ComposeLambdas(5));
   public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(559957454, false, new ComposeFunctionC(7));
   public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1496719777, false, new ComposeFunctionC(8));
   public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1624566711, false, new ComposeLambdas(6));
   public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(320232416, false, new ComposeFunctionC(9));
   public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(273359365, false, new ComposeLambdas(8));
   public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-394246173, false, new ComposeLambdas(9));

   /** The permission card's button content as a slot for its Kotlin caller. */
   public static final ScopedSlot permissionButtonContent = new ScopedSlot(lambda2);

   /**
    * Each getter returns the same shared instance on every call and never builds a new lambda.
    */
   public static ComposableLambda getLambda23() {
      return lambda23;
   }

   public static ComposableLambda getLambda5() {
      return lambda5;
   }

   public static ComposableLambda getLambda6() {
      return lambda6;
   }

   public static ComposableLambda getLambda22() {
      return lambda22;
   }

   public static ComposableLambda getLambda9() {
      return lambda9;
   }

   public static ComposableLambda getLambda21() {
      return lambda21;
   }

   public static ComposableLambda getLambda18() {
      return lambda18;
   }

   public static ComposableLambda getLambda19() {
      return lambda19;
   }

   public static ComposableLambda getLambda8() {
      return lambda8;
   }

   public static ComposableLambda getLambda7() {
      return lambda7;
   }

   public static ComposableLambda getLambda4() {
      return lambda4;
   }

   public static ComposableLambda getLambda20() {
      return lambda20;
   }
}
