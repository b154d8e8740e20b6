/*
 * Holds a click's saved state until ClickEventHook lets the click through, then calls
 * SystemMsgItem.handleClick with the item, view and join point stored at indices 0 to 2.
 */
package com.garvato.business.channel.chat.miniitem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SystemMsgClickClosure extends AroundClosure {
   public SystemMsgClickClosure(Object[] state) {
      super(state);
   }

   public Object run(Object[] state) {
      Object[] closureState = this.state;
      SystemMsgItem.handleClick((SystemMsgItem)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
      return null;
   }
}
