/*
 * Holds the arguments of one AddAuctionPriceActivity.onStop call as an AspectJ around-closure, so
 * ActivityLifeHook can run the real stop body.
 */
package com.yy.mobile.ui.auction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddAuctionPriceActivity$AjcClosure7
  extends AroundClosure
{
  public AddAuctionPriceActivity$AjcClosure7(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    // The state array must be ordered activity, then join point, matching onStop.
    Object[] arrayOfObject = (Object[])this.state;
    AddAuctionPriceActivity.onStop_aroundBody6((AddAuctionPriceActivity)arrayOfObject[0], (JoinPoint)arrayOfObject[1]);
    return null;
  }
}
