/*
 * Holds one click's listener, view and join point so that, when ClickEventHook lets the click
 * through, run can call DisturbTipCloseListener.onClickBody with them.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DisturbTipCloseClosure extends AroundClosure {
  public DisturbTipCloseClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DisturbTipCloseListener.onClickBody((DisturbTipCloseListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
