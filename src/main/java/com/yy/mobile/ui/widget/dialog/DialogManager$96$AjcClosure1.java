/*
 * Closure given to ClickEventHook for DialogManager$96's click. run ignores its argument, calls
 * DialogManager$96.onClickBody with the listener, view and join point kept in state, and returns
 * null.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class DialogManager$96$AjcClosure1 extends AroundClosure
{
  public DialogManager$96$AjcClosure1(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    DialogManager$96.onClickBody((DialogManager$96)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
