/*
 * Closure that, when run, calls LoadMoreClickListener.onClick_aroundBody0 with the listener, view
 * and join point that LoadMoreClickListener.onClick placed in its state array.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadMoreClickListener$AjcClosure1 extends AroundClosure {

   public LoadMoreClickListener$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LoadMoreClickListener.onClick_aroundBody0((LoadMoreClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
