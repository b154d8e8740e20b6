package com.yy.mobile.ui.privatemsg;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Passes the saved listener, view and join point on to onClick_aroundBody0 when ClickEventHook
 * lets the click proceed.
 */
public class PrivateMsgChatActivity$Anon3$AjcClosure1 extends AroundClosure {
    public PrivateMsgChatActivity$Anon3$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrivateMsgChatActivity$Anon3.onClick_aroundBody0((PrivateMsgChatActivity$Anon3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
