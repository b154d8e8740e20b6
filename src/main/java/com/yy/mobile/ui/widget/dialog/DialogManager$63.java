/*
 * Sends a cancel click through the shared click filter hook. When the hook lets the closure run,
 * onClickBody dismisses the manager's mDialog and then notifies the listener's onCancel. The
 * static signature is prepared when the class loads, so each click only builds a fresh join point
 * around it.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$63 implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPointSignature = null;
   private static void initJoinPoints() {
      Factory factory = new Factory("DialogManager.java", DialogManager$63.class);
      JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$63", "android.view.View", "v", "", "void"), 2230);
      joinPointSignature = staticPart;
   }

   final DialogManager manager;
   final DialogManager.OkCancelDialogListener listener;

   static {
      // Must run after the null initializer above and before any click, so the signature exists
      // when onClick first reads it.
      initJoinPoints();
   }

   DialogManager$63(DialogManager manager, DialogManager.OkCancelDialogListener listener) {
      this.manager = manager;
      this.listener = listener;
   }

   @Override
   public void onClick(View view) {
      Object[] args = new Object[]{this, view, Factory.makeJP(joinPointSignature, this, this, view)};
      // the click filter aspect decides whether the body runs
      ClickEventHook.aspectOf().clickFilterHook(view, new DialogManager$63$AjcClosure1(args).linkClosureAndJoinPoint(69648));
   }

   static final void onClickBody(DialogManager$63 handler, View view, JoinPoint joinPoint) {
      // Closing happens unconditionally; the callback afterwards is optional.
      handler.manager.mDialog.dismiss();
      if(handler.listener != null) {
         handler.listener.onCancel();
      }

   }
}
