/*
 * Click listener for the more view of a search title row: onClick builds an AspectJ join point and
 * gives the click to ClickEventHook along with a closure. The real work, calling the owning item's
 * onPiazzaMoreClick, runs only if the hook invokes that closure.
 */
package com.yy.mobile.ui.search.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchResultTitleItem$1 implements View.OnClickListener {
   /**
    * Static description of the onClick execution. ajc$preClinit sets it once from the static
    * initializer, and every join point reuses it.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final SearchResultTitleItem titleItem;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("SearchResultTitleItem.java", SearchResultTitleItem$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.search.item.SearchResultTitleItem$1", "android.view.View", "v", "", "void"), 41);
   }

   SearchResultTitleItem$1(SearchResultTitleItem item) {
      this.titleItem = item;
   }

   /**
    * Real click body, reached through the closure. A null callback on the item makes the click a
    * no-op.
    */
   static final void onClick_aroundBody0(SearchResultTitleItem$1 listener, View view, JoinPoint joinPoint) {
      if(listener.titleItem.mOnSearchItemOnClick != null) {
         listener.titleItem.mOnSearchItemOnClick.onPiazzaMoreClick();
      }

   }

   // Clicks pass through ClickEventHook, which then runs onClick_aroundBody0.
   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ClickEventHook hook = ClickEventHook.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      hook.clickFilterHook(view, (new SearchResultTitleItem$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
   }
}
