package com.yy.mobile.ui.im.chat.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonalChatFragment$Anon6$AjcClosure1  extends AroundClosure {
    public PersonalChatFragment$Anon6$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Unpacks state in the order onClick built it: the listener, the view, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalChatFragment$Anon6.onClickBody((PersonalChatFragment$Anon6)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
