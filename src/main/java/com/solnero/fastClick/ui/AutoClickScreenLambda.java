/*
 * Stores the arguments for one of three composables (the home screen, the privacy agreement dialog
 * or the membership card) and replays that call when invoked with a Composer. The kind field picks
 * the target. The shared viewModel slot carries whatever object that target takes, either first or
 * third. Each constructor must therefore pair kind with an object of the matching type.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solnero.fastClick.membership.MembershipUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class AutoClickScreenLambda implements Function2 {
   // Selects which composable invoke() recomposes
   public final int kind;
   public final Function0 onConfirm;
   public final Function0 onDismiss;
   public final Object viewModel;
   public final int changedBits;

   /**
    * Always builds kind 1, the privacy agreement dialog; here the viewModel slot holds the
    * dialog's Function1, which invoke() passes as the dialog's third argument.
    */
   public AutoClickScreenLambda(Function0 onConfirm, Function0 onDismiss, Function1 viewModel, int changedBits) {
      this.kind = 1;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      this.viewModel = viewModel;
      this.changedBits = changedBits;
   }

   /**
    * Kind 0 needs an AutoClickViewModel. Any kind other than 0 or 1 falls to MembershipCard and
    * needs a MembershipUiState, or the cast in invoke() throws.
    */
   public AutoClickScreenLambda(Object viewModel, Function0 onConfirm, Function0 onDismiss, int changedBits, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      this.changedBits = changedBits;
   }

   public Object invoke(Object rawComposer, Object rawChanged) {
      switch(this.kind) {
      case 0:
         HomeScreenKt.homeScreen((AutoClickViewModel)this.viewModel, this.onConfirm, this.onDismiss, (Composer)rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
         break;
      case 1:
         // The Function1 is cast back from the Object slot, so a kind-1 instance built through the
         // five-argument constructor with any other value would throw ClassCastException here.
         ScreenComposables.PrivacyAgreementDialog(this.onConfirm, this.onDismiss, (Function1)this.viewModel, (Composer)rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
         break;
      default:
         MineScreenKt.MembershipCard((MembershipUiState)this.viewModel, this.onConfirm, this.onDismiss, (Composer)rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
      }

      return Unit.INSTANCE;
   }
}
