/*
 * Holds the activity and join point so that ActivityLifeHook can run the real onDestroy body. run
 * unpacks them in that order and calls onDestroy_aroundBody2, which disposes pending requests.
 */
package com.yy.mobile.ui.home.moment.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MomentsDetailActivity$AjcClosure3 extends AroundClosure {
   public MomentsDetailActivity$AjcClosure3(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MomentsDetailActivity.onDestroy_aroundBody2((MomentsDetailActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
