/*
 * Carries the activity, the Bundle and the join point as closure state, so that ActivityLifeHook
 * can run the real onCreate body by calling run.
 */
package com.yy.mobile.ui.accounts.gift;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MyReceiveGiftActivity$AjcClosure1 extends AroundClosure {
  public MyReceiveGiftActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The args passed to run are ignored; the state array built in onCreate is read in its fixed
    // order of activity, bundle, join point.
    MyReceiveGiftActivity.onCreate_aroundBody0((MyReceiveGiftActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
    return null;
  }
}
