/*
 * Around-closure for BackClickListener's click: when the click-filter aspect proceeds, run unpacks
 * the listener, view and join point stored in state, calls onClickAround, and returns null.
 */
package com.yy.mobile.ui.sociaty;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
  public BackClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BackClickListener.onClickAround((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
