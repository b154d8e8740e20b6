/*
 * Handles confirm on a password-entry dialog, behind the shared click filter hook. onClickBody
 * reads the edit field's text when it runs. If that text is empty, it shows a toast and leaves the
 * dialog open so the user can retry. Otherwise it closes the dialog through the manager and passes
 * the text to the listener's onOk. The field and listener are fixed at construction.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.util.FP;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$64 implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPointSignature = null;
   private static void initJoinPoints() {
      Factory factory = new Factory("DialogManager.java", DialogManager$64.class);
      JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$64", "android.view.View", "v", "", "void"), 2275);
      joinPointSignature = staticPart;
   }

   final DialogManager manager;
   /**
    * The text is read at click time, not at construction, so later edits are seen.
    */
   final EasyClearEditText passwordField;
   final DialogManager.OnInputPasswordClickListener listener;

   static {
      initJoinPoints();
   }

   DialogManager$64(DialogManager manager, EasyClearEditText passwordField, DialogManager.OnInputPasswordClickListener listener) {
      this.manager = manager;
      this.passwordField = passwordField;
      this.listener = listener;
   }

   @Override
   public void onClick(View view) {
      Object[] args = new Object[]{this, view, Factory.makeJP(joinPointSignature, this, this, view)};
      // the click filter aspect decides whether the body runs
      ClickEventHook.aspectOf().clickFilterHook(view, new DialogManager$64$AjcClosure1(args).linkClosureAndJoinPoint(69648));
   }

   static final void onClickBody(DialogManager$64 handler, View view, JoinPoint joinPoint) {
      String password = handler.passwordField.getText().toString();
      // Example: empty text shows the toast and nothing else happens; with "abc" the dialog closes
      // and onOk receives "abc".
      if(FP.empty(password)) {
         SingleToastUtil.showToast("密码不能为空");
      } else {
         // Uses the manager's dismissDialog, unlike the mDialog.dismiss calls in the sibling
         // handlers.
         handler.manager.dismissDialog();
         if(handler.listener != null) {
            handler.listener.onOk(password);
         }
      }

   }
}
