/*
 * Closure that, when run, unpacks the activity, saved state bundle and join point and calls
 * GroupChatActivity.onCreate_aroundBody0, which holds the real onCreate work.
 */
package com.yy.mobile.ui.im.chat;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupChatActivity$AjcClosure1 extends AroundClosure
{
  public GroupChatActivity$AjcClosure1(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    GroupChatActivity.onCreate_aroundBody0((GroupChatActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
    return null;
  }
}
