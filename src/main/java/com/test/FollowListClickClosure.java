/*
 * Around-closure for the follow-list click. Its run casts the state built by
 * FollowListClickListener.onClick back to listener, view and join point, in that order, calls
 * openFollowList and returns null.
 */
package com.test;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class FollowListClickClosure extends AroundClosure {

   public FollowListClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      FollowListClickListener listener = (FollowListClickListener) state[0];
      View view = (View) state[1];
      JoinPoint joinPoint = (JoinPoint) state[2];
      FollowListClickListener.openFollowList(listener, view, joinPoint);
      return null;
   }

}
