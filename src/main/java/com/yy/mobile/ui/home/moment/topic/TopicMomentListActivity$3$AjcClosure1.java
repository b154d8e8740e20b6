/*
 * Holds the publish click's arguments (listener, view, join point) so that an around aspect can
 * later run the real click body by calling run(), which unpacks them in that order.
 */
package com.yy.mobile.ui.home.moment.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicMomentListActivity$3$AjcClosure1 extends AroundClosure {

   public TopicMomentListActivity$3$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] ajc$ajcArgs = this.state;
      TopicMomentListActivity$3.onClick_aroundBody0((TopicMomentListActivity$3)ajc$ajcArgs[0], (View)ajc$ajcArgs[1], (JoinPoint)ajc$ajcArgs[2]);
      return null;
   }
}
