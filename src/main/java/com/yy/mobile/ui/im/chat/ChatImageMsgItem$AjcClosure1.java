/*
 * Around-closure that replays ChatImageMsgItem.onClick; its state array holds the item, the tapped
 * View and the JoinPoint, cast back by index before calling onClick_aroundBody0.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatImageMsgItem$AjcClosure1 extends AroundClosure {
    public ChatImageMsgItem$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        ChatImageMsgItem.onClick_aroundBody0((ChatImageMsgItem) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
