/*
 * Back-button listener for MyFansActivity's title bar. onClick builds an AspectJ join point, packs
 * it with the listener and view into a closure, and passes that to ClickEventHook. The hook
 * decides whether the body runs, and the body finishes the activity.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyFansActivity$1 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final MyFansActivity activity;

   static {
      // Sets ajc$tjp_0 at class load, before any click needs it.
      ajc$preClinit();
   }

   MyFansActivity$1(MyFansActivity activity) {
      this.activity = activity;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("MyFansActivity.java", MyFansActivity$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.MyFansActivity$1", "android.view.View", "v", "", "void"), 64);
   }

   static final void onClick_aroundBody0(MyFansActivity$1 listener, View view, JoinPoint joinPoint) {
      listener.activity.finish();
   }

   // The click body runs through ClickEventHook's filter.
   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ClickEventHook hook = ClickEventHook.aspectOf();
      // The order here must match the indexes that the closure's run casts from.
      Object[] args = new Object[]{this, view, joinPoint};
      hook.clickFilterHook(view, new MyFansActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
   }
}
