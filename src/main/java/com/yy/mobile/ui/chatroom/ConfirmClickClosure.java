/*
 * AroundClosure that, when ClickEventHook proceeds, calls ConfirmClickListener.onClickBody with
 * the listener, view and join point from state slots 0, 1 and 2.
 */
package com.yy.mobile.ui.chatroom;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {
    public ConfirmClickClosure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        ConfirmClickListener.onClickBody((ConfirmClickListener)state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }
}
