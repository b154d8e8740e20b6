/*
 * Closure given to ClickEventHook by SearchTagListItem.onClick. run unpacks the item, the tapped
 * tag view and the join point, then runs the real click body.
 */
package com.yy.mobile.ui.search.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchTagListItem$AjcClosure1 extends AroundClosure {
   public SearchTagListItem$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = ((Object[])this.state);
      SearchTagListItem.onClick_aroundBody0((SearchTagListItem)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
