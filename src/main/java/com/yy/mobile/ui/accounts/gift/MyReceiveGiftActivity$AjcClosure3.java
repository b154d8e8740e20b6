/*
 * Carries the activity, the clicked View and the join point as closure state, so that
 * ClickEventHook can run the real onClick body by calling run.
 */
package com.yy.mobile.ui.accounts.gift;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MyReceiveGiftActivity$AjcClosure3 extends AroundClosure {
  public MyReceiveGiftActivity$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The args parameter is ignored; the state array built in onClick is read in its fixed order
    // of activity, view, join point.
    MyReceiveGiftActivity.onClick_aroundBody2((MyReceiveGiftActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
