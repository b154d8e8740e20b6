/*
 * Carries a pending go-to-channel click and, when run, performs its body.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MyFollowListAdapter$1$AjcClosure1 extends AroundClosure {
   public MyFollowListAdapter$1$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Slots 0 to 2 follow the array order built in onClick; null is returned because the body is
      // void.
      MyFollowListAdapter$1.onClickBody((MyFollowListAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
