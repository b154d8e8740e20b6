/*
 * Handles a click on a dialog control that goes with a text field: it hides the soft keyboard for
 * that field and passes the field's current text to an optional confirm listener. The click
 * reaches that work indirectly, through AspectJ. onClick packs this listener, the view and a join
 * point into an array and gives a closure over that array to ClickEventHook. The closure's run
 * then calls the static onClickBody.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.ImeUtil;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DialogManager$93
  implements View.OnClickListener
{
  /**
   * Built once, by initJoinPoints in the static block, and reused for every click's join point;
   * onClick needs it to be set before any click.
   */
  private static JoinPoint.StaticPart onClickSignature = null;
  final DialogManager dialogManager;
  final EditText inputEdit;
  final DialogManager.OnConfirmTextListener listener;

  static
  {
    initJoinPoints();
  }

  DialogManager$93(DialogManager paramDialogManager, EditText paramEditText, DialogManager.OnConfirmTextListener paramOnConfirmTextListener)
  {
    this.dialogManager = paramDialogManager;
    this.inputEdit = paramEditText;
    this.listener = paramOnConfirmTextListener;
  }

  private static void initJoinPoints()
  {
    Factory localJoinPointFactory = new Factory("DialogManager.java", DialogManager$93.class);
    onClickSignature = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$93", "android.view.View", "v", "", "void"), 3030);
  }

  static final void onClickBody(DialogManager$93 self, View paramView, JoinPoint paramJoinPoint)
  {
    // Hiding the keyboard does not depend on the listener, so it happens even when listener is
    // null.
    ImeUtil.hideIME(self.dialogManager.getContext(), self.inputEdit, 0);
    // A null listener is allowed; the click then only closes the keyboard, and the text is handed
    // over as a String made by toString.
    if (self.listener != null)
      self.listener.onConfirm(self.inputEdit.getText().toString());
  }

  @Override
  public void onClick(View paramView)
  {
    // A new JoinPoint is made per click, with this listener as both this and target and the
    // clicked view as the one argument.
    JoinPoint localJoinPoint = Factory.makeJP(onClickSignature, this, this, paramView);
    ClickEventHook localClickEventHook = ClickEventHook.aspectOf();
    // The slot order (0 listener, 1 view, 2 join point) must match the casts the closure's run
    // applies.
    Object[] arrayOfObject = new Object[3];
    arrayOfObject[0] = this;
    arrayOfObject[1] = paramView;
    arrayOfObject[2] = localJoinPoint;
    // ClickEventHook decides whether the click reaches onClickBody
    localClickEventHook.clickFilterHook(paramView, new DialogManager$93$AjcClosure1(arrayOfObject).linkClosureAndJoinPoint(69648));
  }
}
