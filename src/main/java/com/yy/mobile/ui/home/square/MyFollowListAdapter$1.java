/*
 * Handles taps on a row's go-to-channel button by sending that row's top and sub channel ids to
 * the adapter's click listener. Each tap builds a join point from the static part prepared once
 * when the class loads. It then wraps this, the view and the join point in a closure and hands the
 * closure to ClickEventHook. onClickBody executes only when that closure runs.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.follow.MyAttentionInfo;
import com.garvato.business.follow.UserInChannelInfo;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MyFollowListAdapter$1 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   /**
    * Only the adapter is held, not its listener, so onClickBody uses whatever listener the adapter
    * has at tap time.
    */
   final MyFollowListAdapter followListAdapter;
   final MyAttentionInfo myAttentionInfo;

   static {
      ajc$preClinit();
   }

   MyFollowListAdapter$1(MyFollowListAdapter adapter, MyAttentionInfo info) {
      this.followListAdapter = adapter;
      this.myAttentionInfo = info;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("MyFollowListAdapter.java", MyFollowListAdapter$1.class);
      // Describes the execution of onClick(View); it is built once in the static initializer and
      // shared by every tap.
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.square.MyFollowListAdapter$1", "android.view.View", "v", "", "void"), 152);
   }

   static final void onClickBody(MyFollowListAdapter$1 self, View view, JoinPoint joinPoint) {
      MyFollowListAdapter.MyAttentionClickListener listener = self.followListAdapter.myAttentionClickListener;
      UserInChannelInfo info = self.myAttentionInfo;
      // MyAttentionInfo is assigned to a UserInChannelInfo variable, so topSid and subSid are that
      // supertype's fields.
      listener.onClickToChannel(info.topSid, info.subSid);
   }

   // The click is passed through ClickEventHook, which decides whether the body runs.
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ClickEventHook.aspectOf().clickFilterHook(view, (new MyFollowListAdapter$1$AjcClosure1(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
   }
}
