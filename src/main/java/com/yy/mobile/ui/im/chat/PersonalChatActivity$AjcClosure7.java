/*
 * Holds the activity and the join point, so ActivityLifeHook's onResume advice can run
 * onResumeBody6, the real resume work, when it proceeds.
 */
package com.yy.mobile.ui.im.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonalChatActivity$AjcClosure7 extends AroundClosure {
  public PersonalChatActivity$AjcClosure7(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    PersonalChatActivity.onResumeBody6((PersonalChatActivity)this.state[0],(JoinPoint)this.state[1]);
    return null;
  }
}
