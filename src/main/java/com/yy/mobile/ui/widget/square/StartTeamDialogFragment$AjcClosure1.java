/*
 * An AspectJ around-closure for StartTeamDialogFragment.onClick. Its state holds the fragment, the
 * clicked View and the JoinPoint, and run unpacks these to call handleClick.
 */
package com.yy.mobile.ui.widget.square;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class StartTeamDialogFragment$AjcClosure1 extends AroundClosure
{
  public StartTeamDialogFragment$AjcClosure1(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;StartTeamDialogFragment.handleClick((StartTeamDialogFragment)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
