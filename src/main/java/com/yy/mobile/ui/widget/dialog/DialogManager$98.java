/*
 * Click listener that forwards the click to an optional OkDialogListener and does nothing else; it
 * does not dismiss the dialog itself. onClick wraps this listener, the view and a join point in
 * DialogManager$98$AjcClosure1 and passes it to ClickEventHook, whose closure calls onClickBody.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DialogManager$98
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickSignature = null;
  final DialogManager dialogManager;
  /**
   * Fixed at construction and may be null.
   */
  final DialogManager.OkDialogListener okDialogListener;

  static
  {
    initJoinPoints();
  }

  DialogManager$98(DialogManager paramDialogManager, DialogManager.OkDialogListener paramOkDialogListener)
  {
    this.dialogManager = paramDialogManager;
    this.okDialogListener = paramOkDialogListener;
  }

  private static void initJoinPoints()
  {
    Factory localJoinPointFactory = new Factory("DialogManager.java", DialogManager$98.class);
    onClickSignature = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$98", "android.view.View", "v", "", "void"), 3313);
  }

  static final void onClickBody(DialogManager$98 self, View paramView, JoinPoint paramJoinPoint)
  {
    // With a null listener the click has no effect; any closing of the dialog is left to the
    // listener.
    if (self.okDialogListener != null)
      self.okDialogListener.onOk();
  }

  @Override
  public void onClick(View paramView)
  {
    // Slot order in the array below must match the casts in DialogManager$98$AjcClosure1.run.
    JoinPoint localJoinPoint = Factory.makeJP(onClickSignature, this, this, paramView);
    ClickEventHook localClickEventHook = ClickEventHook.aspectOf();
    Object[] arrayOfObject = new Object[3];
    arrayOfObject[0] = this;
    arrayOfObject[1] = paramView;
    arrayOfObject[2] = localJoinPoint;
    // ClickEventHook decides whether the click reaches onClickBody
    localClickEventHook.clickFilterHook(paramView, new DialogManager$98$AjcClosure1(arrayOfObject).linkClosureAndJoinPoint(69648));
  }
}
