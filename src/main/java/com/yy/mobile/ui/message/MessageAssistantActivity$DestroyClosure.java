/*
 * Around-closure that ActivityLifeHook proceeds on destroy. It unpacks activity and join point
 * from its state and runs MessageAssistantActivity.onDestroyBody.
 */
package com.yy.mobile.ui.message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageAssistantActivity$DestroyClosure extends AroundClosure {
    public MessageAssistantActivity$DestroyClosure(Object[] array) {
        super(array);
    }

    @Override
    public Object run(final Object[] array) {
        Object[] state = this.state;
        MessageAssistantActivity.onDestroyBody((MessageAssistantActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
