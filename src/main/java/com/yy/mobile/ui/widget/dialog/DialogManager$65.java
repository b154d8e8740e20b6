/*
 * Handles cancel on the password-entry dialog behind the shared click filter hook. onClickBody
 * closes the dialog through the manager's dismissDialog and then calls onCancel on the listener,
 * if there is one. No password text is read on this path. The join point signature is set up once
 * in the static block.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$65 implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPointSignature = null;
   private static void initJoinPoints() {
      Factory factory = new Factory("DialogManager.java", DialogManager$65.class);
      JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$65", "android.view.View", "v", "", "void"), 2289);
      joinPointSignature = staticPart;
   }

   final DialogManager manager;
   final DialogManager.OnInputPasswordClickListener listener;

   static {
      initJoinPoints();
   }

   DialogManager$65(DialogManager manager, DialogManager.OnInputPasswordClickListener listener) {
      this.manager = manager;
      this.listener = listener;
   }

   @Override
   public void onClick(View view) {
      Object[] args = new Object[]{this, view, Factory.makeJP(joinPointSignature, this, this, view)};
      // the click filter aspect decides whether the body runs
      ClickEventHook.aspectOf().clickFilterHook(view, new DialogManager$65$AjcClosure1(args).linkClosureAndJoinPoint(69648));
   }

   static final void onClickBody(DialogManager$65 handler, View view, JoinPoint joinPoint) {
      // Closing goes through dismissDialog, matching the confirm path of the password dialog.
      handler.manager.dismissDialog();
      if(handler.listener != null) {
         // Skipped when the listener is null; the dialog is still closed.
         handler.listener.onCancel();
      }

   }
}
