/*
 * Wraps the activity's onCreate body in an AspectJ around-closure, so advice can invoke the body
 * later with the activity, the saved-state bundle and the join point stored in its state array.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SelectServerAreaActivity$AjcClosure1 extends AroundClosure {
   public SelectServerAreaActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // The state array is filled in the order activity, Bundle, JoinPoint, and the casts below
      // depend on that order.
      Object[] state = this.state;
      SelectServerAreaActivity.onCreateBody((SelectServerAreaActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
      return null;
   }
}
