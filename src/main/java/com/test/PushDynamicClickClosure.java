/*
 * Around-closure for the push-dynamic click. Its run casts the state from
 * PushDynamicClickListener.onClick back to listener, view and join point, in that order, and calls
 * navigateToDynamicMessage.
 */
package com.test;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PushDynamicClickClosure extends AroundClosure {

   public PushDynamicClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      PushDynamicClickListener listener = (PushDynamicClickListener) state[0];
      View view = (View) state[1];
      JoinPoint joinPoint = (JoinPoint) state[2];
      PushDynamicClickListener.navigateToDynamicMessage(listener, view, joinPoint);
      return null;
   }

}
