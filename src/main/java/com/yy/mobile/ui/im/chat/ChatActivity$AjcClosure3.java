/*
 * Around-closure that replays ChatActivity's onDestroy body by calling onDestroy_aroundBody2 with
 * the activity and JoinPoint held at indexes 0 and 1 of its state.
 */
package com.yy.mobile.ui.im.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatActivity$AjcClosure3 extends AroundClosure {
    public ChatActivity$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        ChatActivity.onDestroy_aroundBody2((ChatActivity) objArr2[0], (JoinPoint) objArr2[1]);
        return null;
    }
}
