/*
 * Replays one of two composables, a membership plan card or a tutorial image preview, from
 * arguments captured at construction. Each constructor fixes kind. The untyped first and second
 * slots hold different types depending on kind, and invoke() casts them back according to it.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.membership.MembershipPlanBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {
   // Selects which composable invoke() recomposes
   public final int kind;
   public final Object first;
   public final boolean visible;
   public final Object second;
   public final int changedBits;

   /**
    * Builds kind 1, the tutorial preview: first holds the image item and second the Modifier. Any
    * kind other than 0 reaches the preview branch.
    */
   public DialogLambda(TutorialImageItem first, Modifier second, boolean visible, int changedBits) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.visible = visible;
      this.changedBits = changedBits;
   }

   /**
    * Builds kind 0: first holds the plan and second the Function0 that MembershipPlanCard receives
    * as its third argument.
    */
   public DialogLambda(MembershipPlanBase first, boolean visible, Function0 second, int changedBits) {
      this.kind = 0;
      this.first = first;
      this.visible = visible;
      this.second = second;
      this.changedBits = changedBits;
   }

   public Object invoke(Object rawComposer, Object rawChanged) {
      switch(this.kind) {
      case 0: {
         MembershipPlanBase plan = (MembershipPlanBase)this.first;
         Function0 onSelect = (Function0)this.second;
         Composer composer = (Composer)rawComposer;
         ((Integer)rawChanged).intValue();
         // visible is passed through unchanged; only changedBits gains the low force bit through
         // updateChangedFlags.
         MineScreenKt.MembershipPlanCard(plan, this.visible, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
         break;
      }
      default: {
         TutorialImageItem item = (TutorialImageItem)this.first;
         Modifier modifier = (Modifier)this.second;
         Composer composer = (Composer)rawComposer;
         ((Integer)rawChanged).intValue();
         TutorialActivityKt.TutorialImagePreview(item, modifier, this.visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
      }
      }

      return Unit.INSTANCE;
   }
}
