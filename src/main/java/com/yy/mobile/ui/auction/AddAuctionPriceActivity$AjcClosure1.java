/*
 * Holds the arguments of one AddAuctionPriceActivity.onCreate call as an AspectJ around-closure,
 * so ActivityLifeHook can run the real creation body through run.
 */
package com.yy.mobile.ui.auction;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddAuctionPriceActivity$AjcClosure1
  extends AroundClosure
{
  public AddAuctionPriceActivity$AjcClosure1(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    // The state array must be ordered activity, Bundle, join point, as built in onCreate, or these
    // casts fail.
    Object[] arrayOfObject = (Object[])this.state;
    AddAuctionPriceActivity.onCreate_aroundBody0((AddAuctionPriceActivity)arrayOfObject[0], (Bundle)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
