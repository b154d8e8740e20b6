/*
 * Holds the activity and the join point, so PermissionHook can run startCallBody4, the actual call
 * start, when its advice proceeds.
 */
package com.yy.mobile.ui.im.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonalChatActivity$AjcClosure5 extends AroundClosure {
  public PersonalChatActivity$AjcClosure5(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    PersonalChatActivity.startCallBody4((PersonalChatActivity)this.state[0],(JoinPoint)this.state[1]);
    return null;
  }
}
