package com.yy.mobile.ui.chatroom;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MemberListFragment$Anon14$AjcClosure1 extends AroundClosure {
   public MemberListFragment$Anon14$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Unpacks the state array in the order set by MemberListFragment$Anon14.onClick: listener, view,
      // join point.
      MemberListFragment$Anon14.onClick_aroundBody0((MemberListFragment$Anon14)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }
}
