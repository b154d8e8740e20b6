/*
 * Carries the activity, the saved-state bundle and the join point for ActivityLifeHook's onCreate
 * around advice. run unpacks them in that order and calls onCreate_aroundBody0.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditIntroduceActivity$AjcClosure1 extends AroundClosure
{

  public EditIntroduceActivity$AjcClosure1(Object[] args)
  {
    super(args);
  }

    @Override
    public Object run(Object[] args) {
      Object[] state = this.state;
      EditIntroduceActivity.onCreate_aroundBody0((EditIntroduceActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
      return null;
    }
}
