package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.im.ImMsgInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Voice-play listener for the left side. It holds the position and message captured at bind time.
 */
class MiniChatMsgItem$Anon7
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickSignature = null;
  final MiniChatMsgItem outer;
  final int pos;
  final ImMsgInfo msgInfo;

  static
  {
    preClinit();
  }

  MiniChatMsgItem$Anon7(MiniChatMsgItem item, int pos, ImMsgInfo msgInfo)
  {
    this.outer = item;
    this.pos = pos;
    this.msgInfo = msgInfo;
  }

  /**
   * Runs after ClickEventHook lets the click through. mCallback must be non-null.
   */
  static final void handleClick(MiniChatMsgItem$Anon7 listener, View view, JoinPoint joinPoint)
  {
    listener.outer.mCallback.onVoiceMsgClick(listener.pos, view, listener.msgInfo);
  }

  private static void preClinit()
  {
    Factory factory = new Factory("MiniChatMsgItem.java", MiniChatMsgItem$Anon7.class);
    clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.base.MiniChatMsgItem$7", "android.view.View", "v", "", "void"), 684);
  }

  /**
   * The state array order, listener then view then join point, must match the closure's casts.
   */
  @Override
  public void onClick(View view)
  {
    JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
    ClickEventHook hook = ClickEventHook.aspectOf();
    Object[] state = new Object[3];
    state[0] = this;
    state[1] = view;
    state[2] = joinPoint;
    hook.clickFilterHook(view, new MiniChatMsgItem$Anon7$AjcClosure1(state).linkClosureAndJoinPoint(69648));
  }
}
