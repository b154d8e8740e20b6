/*
 * Closure handed to ClickEventHook: run unpacks the saved state array (listener, clicked view,
 * join point), calls the listener's onClick body and always returns null.
 */
package com.yy.mobile.ui.search.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchResultTitleItem$1$AjcClosure1 extends AroundClosure {
   public SearchResultTitleItem$1$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = ((Object[])this.state);
      SearchResultTitleItem$1.onClick_aroundBody0((SearchResultTitleItem$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
