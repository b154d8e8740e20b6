/*
 * Around-closure that replays the body of ChatActivity$32.onClick once ClickEventHook lets the
 * click through.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatActivity$32$AjcClosure1 extends AroundClosure {
    public ChatActivity$32$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // The state array holds the listener, the clicked View and the JoinPoint in that order,
        // and each is cast back by its index before calling onClick_aroundBody0.
        Object[] objArr2 = this.state;
        ChatActivity$32.onClick_aroundBody0((ChatActivity$32) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        // The replayed body returns void, so the closure returns null.
        return null;
    }
}
