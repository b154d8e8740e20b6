package com.garvato.business.channel.chat.miniitem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs ChatMsgItem2.handleTextClick once ClickEventHook lets the click through; state is item,
 * view, join point.
 */
public class MsgClickClosure extends AroundClosure {
   public MsgClickClosure(Object[] state) {
      super(state);
   }

   /**
    * The casts rely on the state order built in ChatMsgItem2.onClick.
    */
   public Object run(Object[] state) {
      Object[] closureState = this.state;
      ChatMsgItem2.handleTextClick((ChatMsgItem2)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
      return null;
   }
}
