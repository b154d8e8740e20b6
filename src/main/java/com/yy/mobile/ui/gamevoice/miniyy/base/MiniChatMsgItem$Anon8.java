package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Text-mode click listener for the left voice area. It only logs, and replaces the voice-play
 * listener.
 */
class MiniChatMsgItem$Anon8
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickSignature = null;
  final MiniChatMsgItem outer;

  static
  {
    preClinit();
  }

  MiniChatMsgItem$Anon8(MiniChatMsgItem item)
  {
    this.outer = item;
  }

  /**
   * Runs only if ClickEventHook lets the click through.
   */
  static final void handleClick(MiniChatMsgItem$Anon8 listener, View view, JoinPoint joinPoint)
  {
    MLog.debug(listener, "mira left click");
  }

  private static void preClinit()
  {
    Factory factory = new Factory("MiniChatMsgItem.java", MiniChatMsgItem$Anon8.class);
    clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.base.MiniChatMsgItem$8", "android.view.View", "v", "", "void"), 704);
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
    hook.clickFilterHook(view, new MiniChatMsgItem$Anon8$AjcClosure1(state).linkClosureAndJoinPoint(69648));
  }
}
