/*
 * Holds the arguments of one AddAuctionPriceActivity.onStart call as an AspectJ around-closure, so
 * ActivityLifeHook can run the real start body.
 */
package com.yy.mobile.ui.auction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddAuctionPriceActivity$AjcClosure5
  extends AroundClosure
{
  public AddAuctionPriceActivity$AjcClosure5(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    // The state array must be ordered activity, then join point, matching onStart.
    Object[] arrayOfObject = (Object[])this.state;
    AddAuctionPriceActivity.onStart_aroundBody4((AddAuctionPriceActivity)arrayOfObject[0], (JoinPoint)arrayOfObject[1]);
    return null;
  }
}
