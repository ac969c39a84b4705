/*
 * Captures every argument of one HomeScreenKt.DashboardCard call so the call can be replayed later
 * as a two-argument function that takes a Composer and a changed mask.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
   public final String title;
   public final String description;
   public final ImageVector icon;
   public final long tint;
   public final Function0 onClick;
   public final Function2 content;
   public final int changedBits;
   public final int extraBits;

   public ActionButtonLambda(String title, String description, ImageVector icon, long tint, Function0 onClick, Function2 content, int changedBits, int extraBits) {
      this.title = title;
      this.description = description;
      this.icon = icon;
      this.tint = tint;
      this.onClick = onClick;
      this.content = content;
      this.changedBits = changedBits;
      this.extraBits = extraBits;
   }

   public Object invoke(Object rawComposer, Object rawChanged) {
      ((Integer)rawChanged).intValue();
      // The captured changedBits gets its low bit set through updateChangedFlags, which Compose
      // reads as a forced recomposition, so the replayed card is redrawn rather than skipped;
      // extraBits goes through unchanged as the final mask.
      HomeScreenKt.DashboardCard(this.title, this.description, this.icon, this.tint, this.onClick, this.content, (Composer)rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.extraBits);
      return Unit.INSTANCE;
   }
}
