/*
 * Adapts HomeScreenKt.ActionEditRow to a three-argument function that receives a ColumnScope, a
 * Composer and a changed mask, the shape a Column content slot calls. All row arguments are
 * captured up front, and at invoke time only the scope, composer and mask come from the caller.
 */
package com.solnero.fastClick.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.solnero.fastClick.data.ClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ColumnContentLambda implements Function3 {
   public final ClickAction action;
   public final boolean enabled;
   public final boolean selected;
   public final Function0 onClick;
   public final int changedBits;
   public final Function4 shape;
   public final boolean expanded;
   public final long padding;
   public final Function3 header;
   public final Function2 body;

   public ColumnContentLambda(ClickAction action, boolean enabled, boolean selected, Function0 onClick, int changedBits, Function4 shape, boolean expanded, long padding, Function3 header, Function2 body) {
      this.action = action;
      this.enabled = enabled;
      this.selected = selected;
      this.onClick = onClick;
      this.changedBits = changedBits;
      this.shape = shape;
      this.expanded = expanded;
      this.padding = padding;
      this.header = header;
      this.body = body;
   }

   public Object invoke(Object scope, Object composer, Object changed) {
      // Unlike the two-argument replays nearby, changedBits is passed as a plain row argument in
      // fifth position. The caller's mask is forwarded as given, with no force bit added.
      HomeScreenKt.ActionEditRow(this.action, this.enabled, this.selected, this.onClick, this.changedBits, this.shape, this.expanded, this.padding, this.header, this.body, (ColumnScope)scope, (Composer)composer, ((Integer)changed).intValue());
      return Unit.INSTANCE;
   }
}
