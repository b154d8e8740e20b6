/*
 * Holds the activity, the saved-state bundle and the join point, so ActivityLifeHook can run
 * onCreateBody0, the real onCreate work, when it proceeds.
 */
package com.yy.mobile.ui.im.chat;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonalChatActivity$AjcClosure1 extends AroundClosure {
  public PersonalChatActivity$AjcClosure1(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    PersonalChatActivity.onCreateBody0((PersonalChatActivity)this.state[0],(Bundle)this.state[1],(JoinPoint)this.state[2]);
    return null;
  }
}
