package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 点击先经 ClickEventHook 过滤，再执行 onClick_aroundBody0
class FavorGameAdapter$Anon1 implements View.OnClickListener {
   /**
    * Static description of onClick, built once when the class loads and reused for every click.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   final FavorGameAdapter adapter;

   static {
      ajc$preClinit();
   }

   FavorGameAdapter$Anon1(FavorGameAdapter adapter) {
      this.adapter = adapter;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("FavorGameAdapter.java", FavorGameAdapter$Anon1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.FavorGameAdapter$1", "android.view.View", "view", "", "void"), 45);
   }

   /**
    * The real click body runs only if ClickEventHook lets the click through.
    */
   static final void onClick_aroundBody0(FavorGameAdapter$Anon1 listener, View view, JoinPoint joinPoint) {
      listener.adapter.toggleEditMode();
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ClickEventHook hook = ClickEventHook.aspectOf();
      Object[] args = new Object[]{this, view, joinPoint};
      // The closure carries this listener, the view and the join point, so the hook can run or
      // drop the click.
      hook.clickFilterHook(view, (new FavorGameAdapter$Anon1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
   }
}
