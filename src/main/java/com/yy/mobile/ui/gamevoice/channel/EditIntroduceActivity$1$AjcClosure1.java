/*
 * Lets ClickEventHook's around advice resume a save-button click: run unpacks the listener, view
 * and join point stored at construction, in that order, and calls onClick_aroundBody0.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditIntroduceActivity$1$AjcClosure1 extends AroundClosure
{

  public EditIntroduceActivity$1$AjcClosure1(Object[] args)
  {
    super(args);
  }

    @Override
    public Object run(Object[] args) {
      Object[] state = this.state;
      EditIntroduceActivity$1.onClick_aroundBody0((EditIntroduceActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
    }
}
