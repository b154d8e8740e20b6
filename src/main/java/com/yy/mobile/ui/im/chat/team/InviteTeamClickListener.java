/*
 * Click listener for an invite card that does not act on the click itself. onClick builds a
 * JoinPoint for the click and wraps it, with this listener and the view, in an
 * InviteTeamClickClosure. It passes that closure to ClickEventHook's clickFilterHook, which
 * decides whether the closure runs. When it runs, onClickBody forwards the stored
 * InviteJoinTeamMethod to the OnMethodItemClickListener, if one was given.
 */
package com.yy.mobile.ui.im.chat.team;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.im.chat.OnMethodItemClickListener;
import com.garvato.business.im.gvpprotocol.method.InviteJoinTeamMethod;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InviteTeamClickListener
  implements View.OnClickListener
{
  /**
   * Static join point description built once in the static initializer; makeJP in onClick uses it
   * for every click.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final ChatInviteTeamItem.ChatInviteTeamItemHolder holder;
  final OnMethodItemClickListener listener;
  final InviteJoinTeamMethod method;
  
  static
  {
    initJoinPoint();
  }
  
  InviteTeamClickListener(ChatInviteTeamItem.ChatInviteTeamItemHolder paramChatInviteTeamItemHolder, OnMethodItemClickListener paramOnMethodItemClickListener, InviteJoinTeamMethod paramInviteJoinTeamMethod)
  {
    this.holder = paramChatInviteTeamItemHolder;
    this.listener = paramOnMethodItemClickListener;
    this.method = paramInviteJoinTeamMethod;
  }
  
  private static void initJoinPoint()
  {
    Factory localJoinPointFactory = new Factory("ChatInviteTeamItem.java", InviteTeamClickListener.class);
    clickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.team.ChatInviteTeamItem$ChatInviteTeamItemHolder$1", "android.view.View", "v", "", "void"), 220);
  }
  
  // Actual click handling, run by the click filter hook through InviteTeamClickClosure
  static final void onClickBody(InviteTeamClickListener paramThis, View param, JoinPoint paramJoinPoint)
  {
    OnMethodItemClickListener itemClickListener = paramThis.listener;
    if (itemClickListener != null) {
      itemClickListener.onClick(paramThis.method);
    }
  }
  
  @Override
  public void onClick(View param)
  {
    // A fresh join point per click carries this listener as both this and target, and the clicked
    // view as the argument.
    JoinPoint localJoinPoint = Factory.makeJP(clickJoinPoint, this, this, param);
    ClickEventHook.aspectOf().clickFilterHook(param, new InviteTeamClickClosure(new Object[] { this, param, localJoinPoint }).linkClosureAndJoinPoint(69648));
  }
}
