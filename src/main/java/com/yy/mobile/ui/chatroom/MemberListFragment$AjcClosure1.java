/*
 * AspectJ around closure: it holds the fragment, the clicked view and the join point in its state
 * array, and when run it passes them to the fragment's click body.
 */
package com.yy.mobile.ui.chatroom;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MemberListFragment$AjcClosure1 extends AroundClosure {
   public MemberListFragment$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      MemberListFragment.onClick_aroundBody0((MemberListFragment)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }
}
