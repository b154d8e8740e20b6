/*
 * AspectJ around closure for onCreate. Its state array holds the activity, the saved Bundle and
 * the join point, in the order onCreate builds it, and run passes them to onCreate_aroundBody0.
 */
package com.yy.mobile.ui.privatemsg;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivateMsgChatActivity$AjcClosure1 extends AroundClosure {
    public PrivateMsgChatActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrivateMsgChatActivity.onCreate_aroundBody0((PrivateMsgChatActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
