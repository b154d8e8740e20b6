/*
 * AspectJ around closure for onDestroy. run unpacks the activity and the join point and calls
 * onDestroy_aroundBody8, which stops AddFriendStrategyManager and then calls super.onDestroy.
 */
package com.yy.mobile.ui.privatemsg;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivateMsgChatActivity$AjcClosure9 extends AroundClosure {
    public PrivateMsgChatActivity$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrivateMsgChatActivity.onDestroy_aroundBody8((PrivateMsgChatActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
