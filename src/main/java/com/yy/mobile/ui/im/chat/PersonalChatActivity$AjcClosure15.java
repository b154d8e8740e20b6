/*
 * Holds the activity and the join point, so ActivityLifeHook's onDestroy advice can run
 * onDestroyBody14, the real teardown, when it proceeds.
 */
package com.yy.mobile.ui.im.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonalChatActivity$AjcClosure15 extends AroundClosure {
  public PersonalChatActivity$AjcClosure15(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    PersonalChatActivity.onDestroyBody14((PersonalChatActivity)this.state[0],(JoinPoint)this.state[1]);
    return null;
  }
}
