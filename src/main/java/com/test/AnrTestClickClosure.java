/*
 * Around-closure for the ANR-test click. Its run casts the state array that
 * AnrTestClickListener.onClick built back to listener, view and join point, in that order, and
 * calls sleepToTriggerAnr.
 */
package com.test;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class AnrTestClickClosure extends AroundClosure {

   public AnrTestClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      AnrTestClickListener listener = (AnrTestClickListener) state[0];
      View view = (View) state[1];
      JoinPoint joinPoint = (JoinPoint) state[2];
      AnrTestClickListener.sleepToTriggerAnr(listener, view, joinPoint);
      return null;
   }

}
