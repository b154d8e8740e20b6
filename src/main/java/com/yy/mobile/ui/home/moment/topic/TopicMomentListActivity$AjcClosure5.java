/*
 * Carries the activity and join point for onStop so ActivityLifeHook can run the stop body; run()
 * passes them in that order to onStop_aroundBody4.
 */
package com.yy.mobile.ui.home.moment.topic;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicMomentListActivity$AjcClosure5 extends AroundClosure {

   public TopicMomentListActivity$AjcClosure5(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] ajc$ajcArgs = this.state;
      TopicMomentListActivity.onStop_aroundBody4((TopicMomentListActivity)ajc$ajcArgs[0], (JoinPoint)ajc$ajcArgs[1]);
      return null;
   }
}
