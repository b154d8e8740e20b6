/*
 * Holds the arguments of an intercepted onCreate call so the lifecycle aspect can run the real
 * body later, by calling onCreate_aroundBody0 with the activity, bundle and join point.
 */
package com.yy.mobile.ui.im.chat;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatSettingActivity$AjcClosure1 extends AroundClosure {
    public ChatSettingActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The casts assume the state array keeps the order built in ChatSettingActivity.onCreate:
        // activity, bundle, join point.
        Object[] closureState = this.state;
        ChatSettingActivity.onCreate_aroundBody0((ChatSettingActivity) closureState[0], (Bundle) closureState[1],
                (JoinPoint) closureState[2]);
        return null;
    }
}
