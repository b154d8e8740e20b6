/*
 * Click handler behind the fragment's load listener. onClick wraps the body in a
 * LoadClickListener$AjcClosure1 and passes it with a new join point to ClickEventHook, and the
 * body runs when that hook proceeds through the closure.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoadClickListener implements View.OnClickListener {

   final FavorGameFragment favorGameFragment;
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      ajc$preClinit();
   }

   LoadClickListener(FavorGameFragment fragment) {
      this.favorGameFragment = fragment;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("FavorGameFragment.java", LoadClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.FavorGameFragment$4", "android.view.View", "v", "", "void"), 145);
   }

   static final void onClick_aroundBody0(LoadClickListener listener, View view, JoinPoint joinPoint) {
      FavorGameFragment fragment = listener.favorGameFragment;
      // It reads mYyid at click time, so after a login in the main tab it retries for the new
      // user.
      fragment.requestData(fragment.mYyid);
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ClickEventHook.aspectOf().clickFilterHook(view, new LoadClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
   }
}
