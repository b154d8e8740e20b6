/*
 * Holds one commission-history click's listener, view and join point so that ClickEventHook can
 * later run CommissionHistoryClickListener.performClick.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommissionHistoryClickClosure extends AroundClosure
{
  public CommissionHistoryClickClosure(Object[] arguments)
  {
    super(arguments);
  }

  @Override
  public Object run(Object[] arguments)
  {
    Object[] state = this.state;
    // run ignores its own arguments and casts the state saved by the constructor. That state must
    // be ordered listener, view, join point, exactly as CommissionHistoryClickListener.onClick
    // builds it.
    CommissionHistoryClickListener.performClick((CommissionHistoryClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
