/*
 * Closure that replays a FaceLiveFragment click: run ignores its own arguments and passes the
 * fragment, View and JoinPoint held in state, in that order, to FaceLiveFragment.onClickAspect.
 */
package com.webank.facelight.ui.facelive;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FaceLiveClickClosure extends AroundClosure
{
  public FaceLiveClickClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = state;
    FaceLiveFragment.onClickAspect((FaceLiveFragment)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
