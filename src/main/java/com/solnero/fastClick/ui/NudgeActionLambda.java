/*
 * Shifts a ClickAction by a fixed step of 10 on one axis. Invoking it reads the action's current x
 * and y, then passes the shifted pair to onMove; the action object itself is not changed here.
 */
package com.solnero.fastClick.ui;

import com.solnero.fastClick.data.ClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NudgeActionLambda implements Function0 {
   // 0: left, 1: right, 2: up, otherwise down
   public final int direction;
   public final Function2 onMove;
   public final ClickAction action;

   public NudgeActionLambda(Function2 onMove, ClickAction action, int direction) {
      this.direction = direction;
      this.onMove = onMove;
      this.action = action;
   }

   public Object invoke() {
      switch(this.direction) {
      case 0: {
         ClickAction current = this.action;
         // For example, an action at (100, 200) yields onMove(90, 200), with y passed back
         // unchanged.
         this.onMove.invoke(current.getX() - 10, current.getY());
         break;
      }
      case 1: {
         ClickAction current = this.action;
         this.onMove.invoke(current.getX() + 10, current.getY());
         break;
      }
      case 2: {
         ClickAction current = this.action;
         // An action at (100, 200) yields (100, 190) here. Any direction outside 0 to 2 takes the
         // default branch and adds 10 to y.
         this.onMove.invoke(current.getX(), current.getY() - 10);
         break;
      }
      default: {
         ClickAction current = this.action;
         this.onMove.invoke(current.getX(), current.getY() + 10);
      }
      }

      return Unit.INSTANCE;
   }
}
