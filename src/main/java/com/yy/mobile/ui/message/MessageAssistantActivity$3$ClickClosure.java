/*
 * Packs a click listener, its view and join point into an AspectJ around-closure, so that run
 * hands them to MessageAssistantActivity$3.onClickBody when ClickEventHook proceeds.
 */
package com.yy.mobile.ui.message;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageAssistantActivity$3$ClickClosure extends AroundClosure {
    public MessageAssistantActivity$3$ClickClosure(Object[] array) {
        super(array);
    }

    @Override
    public Object run(final Object[] array) {
        Object[] state = this.state;
        MessageAssistantActivity$3.onClickBody((MessageAssistantActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
