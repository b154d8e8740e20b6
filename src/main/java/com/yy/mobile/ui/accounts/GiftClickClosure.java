/*
 * Packs a gift-entry click's listener, view and join point so that ClickEventHook can run
 * GiftClickListener.performClick when it lets the click through.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GiftClickClosure extends AroundClosure
{
  public GiftClickClosure(Object[] arguments)
  {
    super(arguments);
  }

  @Override
  public Object run(Object[] arguments)
  {
    Object[] state = this.state;
    // run ignores its arguments and unpacks the stored state in the order
    // GiftClickListener.onClick builds it.
    GiftClickListener.performClick((GiftClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
