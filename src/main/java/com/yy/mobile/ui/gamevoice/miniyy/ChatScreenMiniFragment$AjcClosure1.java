/*
 * AspectJ around-closure that, when the click aspect proceeds, unpacks the fragment, clicked view
 * and join point from its state array and calls ChatScreenMiniFragment.onClick_aroundBody0.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ChatScreenMiniFragment$AjcClosure1 extends AroundClosure {

   public ChatScreenMiniFragment$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ChatScreenMiniFragment.onClick_aroundBody0((ChatScreenMiniFragment)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
