/*
 * Closure that, when run, calls LoadClickListener.onClick_aroundBody0 with the listener, view and
 * join point that LoadClickListener.onClick placed in its state array.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadClickListener$AjcClosure1 extends AroundClosure {

   public LoadClickListener$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LoadClickListener.onClick_aroundBody0((LoadClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
