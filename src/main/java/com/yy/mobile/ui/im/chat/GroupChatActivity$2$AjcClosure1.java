/*
 * Closure that, when run, pulls the listener, view and join point out of its stored state, invokes
 * the group-detail click body in GroupChatActivity$2 and returns null.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupChatActivity$2$AjcClosure1 extends AroundClosure {
    public GroupChatActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GroupChatActivity$2.onClick_aroundBody0((GroupChatActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
