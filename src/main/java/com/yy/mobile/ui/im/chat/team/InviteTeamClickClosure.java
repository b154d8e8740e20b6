/*
 * An AroundClosure that ClickEventHook can run to carry out a click it lets through: run ignores
 * its argument, unpacks the listener, view and join point stored in state, and calls
 * InviteTeamClickListener.onClickBody.
 */
package com.yy.mobile.ui.im.chat.team;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InviteTeamClickClosure extends AroundClosure
    {
      public InviteTeamClickClosure (Object[] args)
      {
        super(args);
      }
      
      @Override
      public Object run(Object[] args)
      {
        Object[] state = this.state;
        InviteTeamClickListener.onClickBody((InviteTeamClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        
        return null;
      }
    }
