/*
 * Holds the listener, view and join point captured by MyDiamondsFragment$1.onClick, and when the
 * click hook proceeds, runs the real click body with them.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyDiamondsFragment$1$AjcClosure1 extends AroundClosure {
   public MyDiamondsFragment$1$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MyDiamondsFragment$1.onClick_aroundBody0((MyDiamondsFragment$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
