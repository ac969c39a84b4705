/*
 * Chooses between two callbacks using a flag fixed at construction: invoking it runs onTrue when
 * the flag is set and onFalse otherwise, then returns Unit.
 */
package com.solnero.fastClick.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback implements Function0 {
   public final boolean condition;
   public final Function0 onTrue;
   public final Function0 onFalse;

   public ConditionalCallback(Function0 onTrue, Function0 onFalse, boolean condition) {
      this.condition = condition;
      this.onTrue = onTrue;
      this.onFalse = onFalse;
   }

   public Object invoke() {
      if (this.condition) {
         this.onTrue.invoke();
      } else {
         this.onFalse.invoke();
      }

      return Unit.INSTANCE;
   }
}
