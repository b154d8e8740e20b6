/*
 * Wraps the click listener, its View and the join point in an AspectJ around closure, so that
 * ClickEventHook can later run the click body through run.
 */
package com.yy.mobile.ui.privatemsg;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivateMsgChatActivity$4$AjcClosure1 extends AroundClosure {
    public PrivateMsgChatActivity$4$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrivateMsgChatActivity$4.onClick_aroundBody0((PrivateMsgChatActivity$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
