/*
 * Closure for MyFansActivity$1's click: when ClickEventHook proceeds, run unpacks the stored
 * listener, view and join point and calls onClick_aroundBody0.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyFansActivity$1$AjcClosure1 extends AroundClosure {
   public MyFansActivity$1$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MyFansActivity$1.onClick_aroundBody0((MyFansActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
