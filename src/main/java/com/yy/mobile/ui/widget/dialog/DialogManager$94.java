/*
 * Click listener that only dismisses the DialogManager's dialog. onClick puts this listener, the
 * clicked view and a join point for the onClick execution into a three-slot array and wraps it in
 * DialogManager$94$AjcClosure1. It passes that closure to ClickEventHook, and when the closure
 * runs, onClickBody does the dismissal.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DialogManager$94
  implements View.OnClickListener
{
  /**
   * Set once by initJoinPoints in the static block; onClick reads it for every click.
   */
  private static JoinPoint.StaticPart onClickSignature = null;
  final DialogManager dialogManager;

  static
  {
    initJoinPoints();
  }

  DialogManager$94(DialogManager paramDialogManager)
  {
    this.dialogManager = paramDialogManager;
  }

  private static void initJoinPoints()
  {
    Factory localJoinPointFactory = new Factory("DialogManager.java", DialogManager$94.class);
    onClickSignature = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$94", "android.view.View", "v", "", "void"), 3131);
  }

  static final void onClickBody(DialogManager$94 self, View paramView, JoinPoint paramJoinPoint)
  {
    // mDialog is read at click time, not at construction, so this dismisses whatever dialog the
    // manager holds when the click arrives.
    self.dialogManager.mDialog.dismiss();
  }

  @Override
  public void onClick(View paramView)
  {
    // Slot order in the array below must match the casts in DialogManager$94$AjcClosure1.run.
    JoinPoint localJoinPoint = Factory.makeJP(onClickSignature, this, this, paramView);
    ClickEventHook localClickEventHook = ClickEventHook.aspectOf();
    Object[] arrayOfObject = new Object[3];
    arrayOfObject[0] = this;
    arrayOfObject[1] = paramView;
    arrayOfObject[2] = localJoinPoint;
    // ClickEventHook decides whether the click reaches onClickBody
    localClickEventHook.clickFilterHook(paramView, new DialogManager$94$AjcClosure1(arrayOfObject).linkClosureAndJoinPoint(69648));
  }
}
