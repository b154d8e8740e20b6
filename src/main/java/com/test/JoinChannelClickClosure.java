/*
 * Around-closure for the join-channel click. Its run casts the state from
 * JoinChannelClickListener.onClick back to listener, view and join point, in that order, and calls
 * joinChannelFromInput.
 */
package com.test;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class JoinChannelClickClosure extends AroundClosure {

   public JoinChannelClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      JoinChannelClickListener listener = (JoinChannelClickListener) state[0];
      View view = (View) state[1];
      JoinPoint joinPoint = (JoinPoint) state[2];
      JoinChannelClickListener.joinChannelFromInput(listener, view, joinPoint);
      return null;
   }

}
