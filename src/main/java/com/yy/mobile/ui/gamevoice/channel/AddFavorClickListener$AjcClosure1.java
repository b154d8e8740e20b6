/*
 * Closure that, when run, calls AddFavorClickListener.onClick_aroundBody0 with the listener, view
 * and join point that AddFavorClickListener.onClick stored in its state array.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFavorClickListener$AjcClosure1 extends AroundClosure {

   public AddFavorClickListener$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // The casts rely on onClick putting the listener, the view and the join point at indexes 0,
      // 1 and 2; the args passed to run are ignored.
      Object[] state = this.state;
      AddFavorClickListener.onClick_aroundBody0((AddFavorClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
