/*
 * Closure given to ClickEventHook by NewSearchTipView.onClick. run unpacks the tip view, the
 * clicked view and the join point, then runs the click body.
 */
package com.yy.mobile.ui.search.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewSearchTipView$AjcClosure1 extends AroundClosure {
   public NewSearchTipView$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = ((Object[])this.state);
      NewSearchTipView.onClick_aroundBody0((NewSearchTipView)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
