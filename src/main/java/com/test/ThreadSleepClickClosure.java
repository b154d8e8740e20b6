/*
 * Around-closure for the thread-sleep click. Its run casts the state from
 * ThreadSleepClickListener.onClick back to listener, view and join point, in that order, and calls
 * callMethod1.
 */
package com.test;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ThreadSleepClickClosure extends AroundClosure {

   public ThreadSleepClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ThreadSleepClickListener listener = (ThreadSleepClickListener) state[0];
      View view = (View) state[1];
      JoinPoint joinPoint = (JoinPoint) state[2];
      ThreadSleepClickListener.callMethod1(listener, view, joinPoint);
      return null;
   }

}
