package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Closure that runs the search bar click body when ClickEventHook proceeds.
 */
public class SelectServerAreaActivity$Anon1$AjcClosure1 extends AroundClosure {
   public SelectServerAreaActivity$Anon1$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state order must match the array built in onClick: listener, view, join point.
      SelectServerAreaActivity$Anon1.onClickBody((SelectServerAreaActivity$Anon1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
