/*
 * Closure that, when run, unpacks the listener, clicked view and join point from its stored state
 * and calls the resend click body in GroupChatActivity$1.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupChatActivity$1$AjcClosure1 extends AroundClosure
{
  public GroupChatActivity$1$AjcClosure1(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    GroupChatActivity$1.onClick_aroundBody0((GroupChatActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
