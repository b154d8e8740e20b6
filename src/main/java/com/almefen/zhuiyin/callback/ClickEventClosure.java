/*
 * Carries the state array that ActionListener.onClick builds. When run, it casts that array back
 * and calls ActionListener.dispatchClick, so the click reaches the listener's callback.
 */
package com.almefen.zhuiyin.callback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickEventClosure extends AroundClosure {
  public ClickEventClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] params) {
    Object[] state = this.state;
    ActionListener.dispatchClick((ActionListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
