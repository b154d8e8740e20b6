/*
 * Closure that the avatar click listener hands to ClickEventHook; running it casts the three
 * stored slots back to listener, view and join point and calls
 * UserAvatarClickListener.handleClick.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MiniChatMsgItem$UserAvatarClickListener$AjcClosure1 extends AroundClosure
{
  public MiniChatMsgItem$UserAvatarClickListener$AjcClosure1(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MiniChatMsgItem.UserAvatarClickListener.handleClick((MiniChatMsgItem.UserAvatarClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
