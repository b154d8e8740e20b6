package com.yy.mobile.ui.chatroom;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.chatroom.member.MemberListStore;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Retry listener for the load-error view. It reloads the list from page 1 through the same click
 * filter.
 */
class MemberListFragment$Anon14 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final MemberListFragment memberFragment;

   static {
      ajc$preClinit();
   }

   MemberListFragment$Anon14(MemberListFragment fragment) {
      this.memberFragment = fragment;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("MemberListFragment.java", MemberListFragment$Anon14.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.chatroom.MemberListFragment$Anon14", "android.view.View", "view", "", "void"), 329);
   }

   static final void onClick_aroundBody0(MemberListFragment$Anon14 listener, View view, JoinPoint joinPoint) {
      // Resets paging before reloading. Otherwise a stale last-page flag would stop scrolling
      // after the retry.
      MemberListStore.INSTANCE.setLastPage(false);
      MemberListStore.INSTANCE.setCurPage(1);
      listener.memberFragment.showLoading(listener.memberFragment.loadView);
      listener.memberFragment.requestData();
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ClickEventHook hook = ClickEventHook.aspectOf();
      Object[] args = new Object[]{this, view, joinPoint};
      // The reload runs only if the click filter invokes the closure.
      hook.clickFilterHook(view, (new MemberListFragment$Anon14$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
   }
}
