/*
 * Closure handed to ClickEventHook: run ignores its argument and replays the captured listener,
 * view and join point into OkButtonClickListener.handleClick.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkButtonClickListenerClosure extends AroundClosure {
  public OkButtonClickListenerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The state order must match the array built in OkButtonClickListener.onClick: listener, view,
    // join point.
    OkButtonClickListener.handleClick((OkButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
