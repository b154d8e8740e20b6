/*
 * Holds the activity and join point so that ActivityLifeHook can run the real onStop body. run
 * unpacks them in that order and calls onStop_aroundBody8, which stops audio playback.
 */
package com.yy.mobile.ui.home.moment.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MomentsDetailActivity$AjcClosure9 extends AroundClosure {
   public MomentsDetailActivity$AjcClosure9(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MomentsDetailActivity.onStop_aroundBody8((MomentsDetailActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
