/*
 * AspectJ around closure for onPause. run unpacks the activity (index 0) and the join point (index
 * 1) and calls onPause_aroundBody4, which reaches super.onPause.
 */
package com.yy.mobile.ui.privatemsg;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivateMsgChatActivity$AjcClosure5 extends AroundClosure {
    public PrivateMsgChatActivity$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrivateMsgChatActivity.onPause_aroundBody4((PrivateMsgChatActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
