package com.yy.mobile.ui.message;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for the back-button click; state holds the listener, the clicked view and the
 * join point, in that order.
 */
public class MessageAssistantActivity$Anon2$ClickClosure extends AroundClosure {
    public MessageAssistantActivity$Anon2$ClickClosure(Object[] array) {
        super(array);
    }

    @Override
    public Object run(final Object[] array) {
        Object[] state = this.state;
        // Indexes must match the array built in MessageAssistantActivity$Anon2.onClick.
        MessageAssistantActivity$Anon2.onClickBody((MessageAssistantActivity$Anon2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
