package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls MiniChatMsgItem$Anon8.handleClick with the listener, view and join point packed into state by
 * onClick.
 */
public class MiniChatMsgItem$Anon8$AjcClosure1 extends AroundClosure
{
  public MiniChatMsgItem$Anon8$AjcClosure1(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MiniChatMsgItem$Anon8.handleClick((MiniChatMsgItem$Anon8)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
