package com.garvato.business.channel.chat.miniitem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs MiniChannelTextMsgItem.handleTextClick once ClickEventHook lets the click through; state is item,
 * view, join point.
 */
public class MsgClickClosure extends AroundClosure {
   public MsgClickClosure(Object[] state) {
      super(state);
   }

   /**
    * The casts rely on the state order built in MiniChannelTextMsgItem.onClick.
    */
   public Object run(Object[] state) {
      Object[] closureState = this.state;
      MiniChannelTextMsgItem.handleTextClick((MiniChannelTextMsgItem)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
      return null;
   }
}
