/*
 * Click handler behind the fragment's load-more listener. onClick wraps the body in a
 * LoadMoreClickListener$AjcClosure1 and passes it with a new join point to ClickEventHook, and the
 * body runs when that hook proceeds through the closure.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoadMoreClickListener implements View.OnClickListener {

   final FavorGameFragment favorGameFragment;
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      ajc$preClinit();
   }

   LoadMoreClickListener(FavorGameFragment fragment) {
      this.favorGameFragment = fragment;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("FavorGameFragment.java", LoadMoreClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.FavorGameFragment$5", "android.view.View", "v", "", "void"), 155);
   }

   static final void onClick_aroundBody0(LoadMoreClickListener listener, View view, JoinPoint joinPoint) {
      FavorGameFragment fragment = listener.favorGameFragment;
      // It makes the same call as LoadClickListener, requesting the data for the user id held at
      // click time.
      fragment.requestData(fragment.mYyid);
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ClickEventHook.aspectOf().clickFilterHook(view, new LoadMoreClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
   }
}
