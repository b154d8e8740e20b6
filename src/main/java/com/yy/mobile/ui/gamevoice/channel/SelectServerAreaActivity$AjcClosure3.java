/*
 * Wraps the activity's onDestroy body in an AspectJ around-closure, whose state array holds the
 * activity and then the join point, for advice to run.
 */
package com.yy.mobile.ui.gamevoice.channel;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SelectServerAreaActivity$AjcClosure3 extends AroundClosure {
   public SelectServerAreaActivity$AjcClosure3(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      SelectServerAreaActivity.onDestroyBody((SelectServerAreaActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
