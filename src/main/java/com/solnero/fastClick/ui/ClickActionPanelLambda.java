/*
 * Holds every argument of one HomeScreenKt.anchorEditRow call, including a ClickAction, three
 * flags and three content lambdas, and replays that call when invoked with a Composer and a
 * changed mask. The kind value is only passed along; this class never branches on it.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solnero.fastClick.data.ClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ClickActionPanelLambda implements Function2 {
   public final int kind;
   public final ClickAction action;
   public final boolean enabled;
   public final boolean selected;
   public final boolean visible;
   public final Function4 shape;
   public final Function2 body;
   public final Function3 header;
   public final Function0 onClick;
   public final int changedBits;

   public ClickActionPanelLambda(int kind, ClickAction action, boolean enabled, boolean selected, boolean visible, Function4 shape, Function2 body, Function3 header, Function0 onClick, int changedBits) {
      this.kind = kind;
      this.action = action;
      this.enabled = enabled;
      this.selected = selected;
      this.visible = visible;
      this.shape = shape;
      this.body = body;
      this.header = header;
      this.onClick = onClick;
      this.changedBits = changedBits;
   }

   public Object invoke(Object rawComposer, Object rawChanged) {
      ((Integer)rawChanged).intValue();
      // Arguments keep the order the constructor took them. Only changedBits is altered, gaining
      // the low force bit through updateChangedFlags so that the restarted row recomposes instead
      // of being skipped.
      HomeScreenKt.anchorEditRow(this.kind, this.action, this.enabled, this.selected, this.visible, this.shape, this.body, this.header, this.onClick, (Composer)rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
      return Unit.INSTANCE;
   }
}
