/*
 * Packs an exchange click's listener, view and join point so that ClickEventHook can run
 * ExchangeClickListener.performClick when it lets the click through.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExchangeClickClosure extends AroundClosure
{
  public ExchangeClickClosure(Object[] arguments)
  {
    super(arguments);
  }

  @Override
  public Object run(Object[] arguments)
  {
    Object[] state = this.state;
    // The state order listener, view, join point must match ExchangeClickListener.onClick; run's
    // own arguments are not read.
    ExchangeClickListener.performClick((ExchangeClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
