/*
 * Carries onCreate's activity, saved state and join point so ActivityLifeHook can run the real
 * creation body; run() unpacks them in that order for onCreate_aroundBody0.
 */
package com.yy.mobile.ui.home.moment.topic;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicMomentListActivity$AjcClosure1 extends AroundClosure {

   public TopicMomentListActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] ajc$ajcArgs = this.state;
      TopicMomentListActivity.onCreate_aroundBody0((TopicMomentListActivity)ajc$ajcArgs[0], (Bundle)ajc$ajcArgs[1], (JoinPoint)ajc$ajcArgs[2]);
      return null;
   }
}
