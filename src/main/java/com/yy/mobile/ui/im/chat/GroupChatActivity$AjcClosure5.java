/*
 * Closure that, when run, unpacks the activity and join point and calls
 * GroupChatActivity.onPause_aroundBody4, where the real onPause work happens.
 */
package com.yy.mobile.ui.im.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupChatActivity$AjcClosure5 extends AroundClosure
{
  public GroupChatActivity$AjcClosure5(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    GroupChatActivity.onPause_aroundBody4((GroupChatActivity)state[0], (JoinPoint)state[1]);
    return null;
  }
}
