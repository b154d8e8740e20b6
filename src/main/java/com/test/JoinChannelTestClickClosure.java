/*
 * Around-closure for the joined-channel check. Its run casts the state from
 * JoinChannelTestClickListener.onClick back to listener, view and join point, in that order, and
 * calls checkJoinedAndEnter.
 */
package com.test;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class JoinChannelTestClickClosure extends AroundClosure {

   public JoinChannelTestClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      JoinChannelTestClickListener listener = (JoinChannelTestClickListener) state[0];
      View view = (View) state[1];
      JoinPoint joinPoint = (JoinPoint) state[2];
      JoinChannelTestClickListener.checkJoinedAndEnter(listener, view, joinPoint);
      return null;
   }

}
