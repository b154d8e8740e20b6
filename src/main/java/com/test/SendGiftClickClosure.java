/*
 * Around-closure for the send-gift click. Its run casts the state from
 * SendGiftClickListener.onClick back to listener, view and join point, in that order, and calls
 * startSendingGifts.
 */
package com.test;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SendGiftClickClosure extends AroundClosure {

   public SendGiftClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      SendGiftClickListener listener = (SendGiftClickListener) state[0];
      View view = (View) state[1];
      JoinPoint joinPoint = (JoinPoint) state[2];
      SendGiftClickListener.startSendingGifts(listener, view, joinPoint);
      return null;
   }

}
