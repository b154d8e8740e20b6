/*
 * Holds a listener, its view and join point, so that ClickEventHook can later run
 * InviteClickListener.onClickBody with them.
 */
package com.yy.mobile.ui.chatroom.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original click body when the click aspect proceeds.
public class InviteClickClosure extends AroundClosure {
    public InviteClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor's array, not args. The indexes must match the order onClick packs
        // them in.
        Object[] state = (Object[]) this.state;
        InviteClickListener.onClickBody((InviteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
