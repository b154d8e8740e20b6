/*
 * Click listener for MyDiamondsFragment's diamond-detail view. onClick wraps its body in an
 * AspectJ join point and closure and hands them to ClickEventHook. The hook decides whether
 * onClick_aroundBody0 runs, and that body opens the diamond detail URL in a web view.
 */
package com.yy.mobile.ui.accounts;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.UrlConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyDiamondsFragment$1 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final MyDiamondsFragment fragment;

   static {
      // Runs once at class load, so ajc$tjp_0 is set before any onClick builds a join point from
      // it.
      ajc$preClinit();
   }

   MyDiamondsFragment$1(MyDiamondsFragment fragment) {
      this.fragment = fragment;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("MyDiamondsFragment.java", MyDiamondsFragment$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.MyDiamondsFragment$1", "android.view.View", "v", "", "void"), 61);
   }

   /**
    * The real click body; it reaches the activity only through the listener's fragment and passes
    * a fixed title and usepagetitle false as intent extras.
    */
   static final void onClick_aroundBody0(MyDiamondsFragment$1 listener, View view, JoinPoint joinPoint) {
      NavigationUtils.toJSSupportedWebView(listener.fragment.getActivity(), UrlConfig.diamondDetailUrl, (new Intent()).putExtra("yywebtitle", "钻石明细").putExtra("usepagetitle", false));
   }

   // The click body runs through ClickEventHook's filter.
   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ClickEventHook hook = ClickEventHook.aspectOf();
      // The array order (listener, view, join point) must match the indexes that the closure's run
      // casts from.
      Object[] args = new Object[]{this, view, joinPoint};
      hook.clickFilterHook(view, new MyDiamondsFragment$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
   }
}
