/*
 * Handles a close-only button behind the shared click filter hook. When allowed to run,
 * onClickBody dismisses the manager's mDialog and does nothing else. The join point signature is
 * prepared in the static initializer before any click.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$70 implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPointSignature = null;
   private static void initJoinPoints() {
      Factory factory = new Factory("DialogManager.java", DialogManager$70.class);
      JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$70", "android.view.View", "v", "", "void"), 2395);
      joinPointSignature = staticPart;
   }

   /**
    * Holds the dialog to close; it is never replaced after construction.
    */
   final DialogManager manager;

   static {
      initJoinPoints();
   }

   DialogManager$70(DialogManager manager) {
      this.manager = manager;
   }

   @Override
   public void onClick(View view) {
      Object[] args = new Object[]{this, view, Factory.makeJP(joinPointSignature, this, this, view)};
      // the click filter aspect decides whether the body runs
      ClickEventHook.aspectOf().clickFilterHook(view, new DialogManager$70$AjcClosure1(args).linkClosureAndJoinPoint(69648));
   }

   static final void onClickBody(DialogManager$70 handler, View view, JoinPoint joinPoint) {
      // No callback follows, so callers learn of the close only through the dialog itself.
      handler.manager.mDialog.dismiss();
   }
}
