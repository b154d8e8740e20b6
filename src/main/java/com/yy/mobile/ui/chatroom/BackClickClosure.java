/*
 * AroundClosure that, when the click aspect proceeds, runs BackClickListener.onClickBody with the
 * listener, view and join point held in state slots 0, 1 and 2.
 */
package com.yy.mobile.ui.chatroom;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        BackClickListener.onClickBody((BackClickListener)state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }
}
