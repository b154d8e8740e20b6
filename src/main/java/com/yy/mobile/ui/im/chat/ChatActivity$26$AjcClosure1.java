/*
 * Lets ClickEventHook run the real click body of ChatActivity$26 later, as an AspectJ around
 * closure.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ChatActivity$26$AjcClosure1 extends AroundClosure {
    public ChatActivity$26$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Casts follow the array order set in onClick (listener, view, join point); run's own args
        // are ignored.
        Object[] state = this.state;
        ChatActivity$26.onClick_aroundBody0((ChatActivity$26) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
