/*
 * Handles taps on a whole follow row by passing the row's MyAttentionInfo to the adapter
 * listener's onClickItem. As with the channel button, onClick builds a per-tap join point from a
 * static part made once at class load. onClickBody runs only when ClickEventHook runs the wrapping
 * closure.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.follow.MyAttentionInfo;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MyFollowListAdapter$2 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final MyFollowListAdapter followListAdapter;
   final MyAttentionInfo myAttentionInfo;

   static {
      ajc$preClinit();
   }

   MyFollowListAdapter$2(MyFollowListAdapter adapter, MyAttentionInfo info) {
      this.followListAdapter = adapter;
      this.myAttentionInfo = info;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("MyFollowListAdapter.java", MyFollowListAdapter$2.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.square.MyFollowListAdapter$2", "android.view.View", "v", "", "void"), 159);
   }

   static final void onClickBody(MyFollowListAdapter$2 self, View view, JoinPoint joinPoint) {
      // The listener is read from the adapter when the tap happens, not when the row was bound.
      self.followListAdapter.myAttentionClickListener.onClickItem(self.myAttentionInfo);
   }

   // The click is passed through ClickEventHook, which decides whether the body runs.
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ClickEventHook.aspectOf().clickFilterHook(view, (new MyFollowListAdapter$2$AjcClosure1(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
   }
}
