package com.yy.mobile.ui.im.chat;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonalChatActivity$Anon1$AjcClosure1 extends AroundClosure {
  public PersonalChatActivity$Anon1$AjcClosure1(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    // The state order is listener, view, join point, matching the array built in onClick. args is
    // unused.
    PersonalChatActivity$Anon1.onClickBody0((PersonalChatActivity$Anon1)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
    return null;
  }
}
