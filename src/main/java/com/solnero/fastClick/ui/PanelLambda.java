/*
 * Replays one of three composables (a time picker field, the settings screen or a tutorial section
 * card) from arguments captured at construction. Each constructor fixes kind and spreads its
 * values over three untyped slots and a Function-typed callback. invoke() then casts each slot
 * back according to kind. The slots mean different things per kind, so any change to a
 * constructor's assignments must be matched in the corresponding switch branch.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solnero.fastClick.membership.MembershipUiState;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class PanelLambda implements Function2 {
   // Selects which composable invoke() recomposes
   public final int kind;
   /**
    * Typed as Function so it can hold either a Function0 or a Function1, depending on kind.
    */
   public final Function onClick;
   public final Object first;
   public final Object second;
   public final Object third;
   public final int changedBits;

   /**
    * Builds kind 0: first is the Modifier, second and third are the two strings, and onClick is a
    * Function0.
    */
   public PanelLambda(Modifier first, String second, String third, Function0 onClick, int changedBits) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.onClick = onClick;
      this.changedBits = changedBits;
   }

   /**
    * Kind 2 stores the list in first and the Function1 in onClick. Any kind other than 0 or 1 follows
    * this layout in invoke().
    */
   public PanelLambda(String second, String third, List first, Function1 onClick, int changedBits) {
      this.kind = 2;
      this.second = second;
      this.third = third;
      this.first = first;
      this.onClick = onClick;
      this.changedBits = changedBits;
   }

   /**
    * Builds kind 1: onClick and third are both Function0s, first is the Function1 and second is
    * the membership state, and settingsScreen receives them in that order.
    */
   public PanelLambda(Function0 onClick, Function1 first, MembershipUiState second, Function0 third, int changedBits) {
      this.kind = 1;
      this.onClick = onClick;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changedBits = changedBits;
   }

   public Object invoke(Object rawComposer, Object rawChanged) {
      switch(this.kind) {
      case 0:
         HomeScreenKt.TimePickerField((Modifier)this.first, (String)this.second, (String)this.third, (Function0)this.onClick, (Composer)rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
         break;
      case 1:
         // onClick is narrowed back to Function0 here, whereas the default branch narrows the same
         // field to Function1.
         SettingsScreens.settingsScreen((Function0)this.onClick, (Function1)this.first, (MembershipUiState)this.second, (Function0)this.third, (Composer)rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
         break;
      default:
         int changed = this.changedBits;
         TutorialActivityKt.TutorialSectionCard((String)this.second, (String)this.third, (List)this.first, (Function1)this.onClick, (Composer)rawComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      }

      return Unit.INSTANCE;
   }
}
