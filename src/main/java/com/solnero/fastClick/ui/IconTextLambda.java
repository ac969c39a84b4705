/*
 * Replays one of two rows, a benefit row or an about-us feature row, picked by kind; both take an
 * icon and two strings. Both targets take the updated changed mask and the Composer first, then
 * the icon, text and subtitle.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTextLambda implements Function2 {
   // Selects which row composable invoke() recomposes
   public final int kind;
   public final ImageVector icon;
   public final String text;
   public final String subtitle;
   public final int changedBits;

   /**
    * Both constructors take the same three values. Only the order of the first two, String then
    * ImageVector here, selects kind 0 rather than kind 1.
    */
   public IconTextLambda(String text, ImageVector icon, String subtitle, int changedBits) {
      this.kind = 0;
      this.text = text;
      this.icon = icon;
      this.subtitle = subtitle;
      this.changedBits = changedBits;
   }

   public IconTextLambda(ImageVector icon, String text, String subtitle, int changedBits) {
      this.kind = 1;
      this.icon = icon;
      this.text = text;
      this.subtitle = subtitle;
      this.changedBits = changedBits;
   }

   public Object invoke(Object rawComposer, Object rawChanged) {
      int kind = this.kind;
      Composer composer = (Composer)rawComposer;
      ((Integer)rawChanged).intValue();
      switch(kind) {
      case 0:
         MineScreenKt.benefitRow(RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), composer, this.icon, this.text, this.subtitle);
         break;
      default:
         // Any kind other than 0 lands here, including values no constructor sets.
         SettingsScreens.aboutUsFeatureRow(RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), composer, this.icon, this.text, this.subtitle);
      }

      return Unit.INSTANCE;
   }
}
