/*
 * Holds the saved onCreate arguments so that ActivityLifeHook can run the real onCreate body. run
 * unpacks the activity, the Bundle and the join point in that order and calls
 * onCreate_aroundBody0.
 */
package com.yy.mobile.ui.home.moment.detail;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MomentsDetailActivity$AjcClosure1 extends AroundClosure {
   public MomentsDetailActivity$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MomentsDetailActivity.onCreate_aroundBody0((MomentsDetailActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
      return null;
   }
}
