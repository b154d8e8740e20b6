/*
 * AspectJ around closure for onResume. run unpacks the activity (index 0) and the join point
 * (index 1) and calls onResume_aroundBody2, which reaches super.onResume.
 */
package com.yy.mobile.ui.privatemsg;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivateMsgChatActivity$AjcClosure3 extends AroundClosure {
    public PrivateMsgChatActivity$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrivateMsgChatActivity.onResume_aroundBody2((PrivateMsgChatActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
