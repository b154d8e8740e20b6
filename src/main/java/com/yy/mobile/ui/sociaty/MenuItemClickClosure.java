/*
 * Around-closure for a menu row click: run unpacks the listener, view and join point from state,
 * passes them to MenuItemClickListener.onClickAround, and returns null.
 */
package com.yy.mobile.ui.sociaty;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MenuItemClickClosure extends AroundClosure {
  public MenuItemClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MenuItemClickListener.onClickAround((MenuItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
