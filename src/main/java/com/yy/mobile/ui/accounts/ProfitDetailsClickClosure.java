/*
 * Packs a profit-details click's listener, view and join point so that ClickEventHook can run
 * ProfitDetailsClickListener.performClick when it lets the click through.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfitDetailsClickClosure extends AroundClosure
{
  public ProfitDetailsClickClosure(Object[] arguments)
  {
    super(arguments);
  }

  @Override
  public Object run(Object[] arguments)
  {
    Object[] state = this.state;
    // The state order listener, view, join point must match ProfitDetailsClickListener.onClick;
    // run's own arguments are ignored.
    ProfitDetailsClickListener.performClick((ProfitDetailsClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
