/*
 * Holds the arguments of one AddAuctionPriceActivity.onClick call as an AspectJ around-closure, so
 * ClickEventHook can run the click handling through run.
 */
package com.yy.mobile.ui.auction;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddAuctionPriceActivity$AjcClosure3
  extends AroundClosure
{
  public AddAuctionPriceActivity$AjcClosure3(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    // The state array must be ordered activity, clicked View, join point, as built in onClick, or
    // these casts fail.
    Object[] arrayOfObject = (Object[])this.state;
    AddAuctionPriceActivity.onClick_aroundBody2((AddAuctionPriceActivity)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
