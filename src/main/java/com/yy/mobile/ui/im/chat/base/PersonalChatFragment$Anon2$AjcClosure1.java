package com.yy.mobile.ui.im.chat.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonalChatFragment$Anon2$AjcClosure1  extends AroundClosure {
    public PersonalChatFragment$Anon2$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * The state layout must match the array built in onClick: the listener, the view, then the
     * join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalChatFragment$Anon2.onClickBody((PersonalChatFragment$Anon2)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
