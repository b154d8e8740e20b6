/*
 * Carries the activity and join point for onResume so ActivityLifeHook can run the resume body;
 * run() passes them in that order to onResume_aroundBody2.
 */
package com.yy.mobile.ui.home.moment.topic;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicMomentListActivity$AjcClosure3 extends AroundClosure {

   public TopicMomentListActivity$AjcClosure3(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] ajc$ajcArgs = this.state;
      TopicMomentListActivity.onResume_aroundBody2((TopicMomentListActivity)ajc$ajcArgs[0], (JoinPoint)ajc$ajcArgs[1]);
      return null;
   }
}
