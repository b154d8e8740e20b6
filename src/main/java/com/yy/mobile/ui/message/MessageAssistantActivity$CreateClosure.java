/*
 * Around-closure that ActivityLifeHook proceeds on create. It unpacks activity, saved bundle and
 * join point from its state and runs MessageAssistantActivity.onCreateBody.
 */
package com.yy.mobile.ui.message;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageAssistantActivity$CreateClosure extends AroundClosure {
    public MessageAssistantActivity$CreateClosure(Object[] array) {
        super(array);
    }

    @Override
    public Object run(final Object[] array) {
        Object[] state = this.state;
        MessageAssistantActivity.onCreateBody((MessageAssistantActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
