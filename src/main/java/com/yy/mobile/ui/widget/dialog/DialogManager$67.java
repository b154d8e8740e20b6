/*
 * Routes a delete click through the shared click filter hook. onClickBody only calls onDelete on
 * the listener, when one is set. Nothing here dismisses the dialog or reads the manager, even
 * though the manager is stored. The join point signature is prepared once in the static
 * initializer.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$67 implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPointSignature = null;
   private static void initJoinPoints() {
      Factory factory = new Factory("DialogManager.java", DialogManager$67.class);
      JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$67", "android.view.View", "v", "", "void"), 2342);
      joinPointSignature = staticPart;
   }

   final DialogManager manager;
   /**
    * Checked for null on each click, not at construction.
    */
   final DialogManager.OnClickAnnounceListener listener;

   static {
      initJoinPoints();
   }

   DialogManager$67(DialogManager manager, DialogManager.OnClickAnnounceListener listener) {
      this.manager = manager;
      this.listener = listener;
   }

   @Override
   public void onClick(View view) {
      Object[] args = new Object[]{this, view, Factory.makeJP(joinPointSignature, this, this, view)};
      // the click filter aspect decides whether the body runs
      ClickEventHook.aspectOf().clickFilterHook(view, new DialogManager$67$AjcClosure1(args).linkClosureAndJoinPoint(69648));
   }

   static final void onClickBody(DialogManager$67 handler, View view, JoinPoint joinPoint) {
      // The dialog is not closed here; the listener decides what follows a delete.
      if(handler.listener != null) {
         handler.listener.onDelete();
      }

   }
}
