/*
 * Replays one of four composables, chosen by kind: a blank details screen, the scene screen, a
 * logout confirm dialog or a privacy info row. Two untyped argument slots are cast back to the
 * types that composable expects.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
   // Selects which composable invoke() recomposes
   public final int kind;
   public final Object first;
   public final Object second;
   public final int changedBits;

   /**
    * The caller must pair kind with matching slot types. Kind 0 needs a String and a Function0,
    * kind 1 an AutoClickViewModel and a Function0, kind 2 two Function0s, and any other kind two
    * Strings. A mismatch throws ClassCastException at invoke time.
    */
   public DispatchLambda(int changedBits, int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.changedBits = changedBits;
   }

   /**
    * Fixes kind 2. The parameters come in as second then first, and invoke() passes second before
    * first, so the dialog receives the two callbacks in the same order this constructor takes
    * them.
    */
   public DispatchLambda(Function0 second, Function0 first, int changedBits) {
      this.kind = 2;
      this.second = second;
      this.first = first;
      this.changedBits = changedBits;
   }

   public Object invoke(Object rawComposer, Object rawChanged) {
      int kind = this.kind;
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      switch(kind) {
      case 0:
         ScreenComposables.BlankDetailsScreen((String)this.first, (Function0)this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
         break;
      case 1:
         SceneScreenKt.SceneScreen((AutoClickViewModel)this.first, (Function0)this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
         break;
      case 2:
         SettingsScreens.logoutConfirmDialog((Function0)this.second, (Function0)this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
         break;
      default:
         // Any kind other than 0, 1 or 2 lands here and needs both slots to hold Strings.
         SettingsScreens.privacyInfoStatRow((String)this.first, (String)this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
      }

      return Unit.INSTANCE;
   }
}
