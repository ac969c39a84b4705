/*
 * Captures the icon, three strings and click callback for one MineScreenKt.settingsRow call and
 * replays that call when invoked with a Composer.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconLabelLambda implements Function2 {
   public final ImageVector icon;
   public final String title;
   public final String subtitle;
   public final String label;
   public final Function0 onClick;
   public final int changedBits;
   public final int extraBits;

   public IconLabelLambda(ImageVector icon, String title, String subtitle, String label, Function0 onClick, int changedBits, int extraBits) {
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.label = label;
      this.onClick = onClick;
      this.changedBits = changedBits;
      this.extraBits = extraBits;
   }

   public Object invoke(Object rawComposer, Object rawChanged) {
      ((Integer)rawChanged).intValue();
      // changedBits gets the low force bit through updateChangedFlags so the row recomposes on
      // restart. extraBits is forwarded as the final argument without any change.
      MineScreenKt.settingsRow(this.icon, this.title, this.subtitle, this.label, this.onClick, (Composer)rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.extraBits);
      return Unit.INSTANCE;
   }
}
