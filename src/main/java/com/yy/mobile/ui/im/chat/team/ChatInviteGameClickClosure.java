/*
 * Wraps a deferred call to the game-invite click body so ClickEventHook can run it later,
 * unpacking the listener, view and join point from the state array.
 */
package com.yy.mobile.ui.im.chat.team;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatInviteGameClickClosure extends AroundClosure {

    public ChatInviteGameClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChatInviteGameClickListener.onClick_aroundBody0((ChatInviteGameClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
