/*
 * Around-closure for the image-test click. Its run casts the state from
 * ImageTestClickListener.onClick back to listener, view and join point, in that order, and calls
 * openImageActivity.
 */
package com.test;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ImageTestClickClosure extends AroundClosure {

   public ImageTestClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ImageTestClickListener listener = (ImageTestClickListener) state[0];
      View view = (View) state[1];
      JoinPoint joinPoint = (JoinPoint) state[2];
      ImageTestClickListener.openImageActivity(listener, view, joinPoint);
      return null;
   }

}
