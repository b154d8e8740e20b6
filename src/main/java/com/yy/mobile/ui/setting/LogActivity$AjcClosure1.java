/*
 * AspectJ closure handed to ActivityLifeHook; when the aspect proceeds it unpacks activity, Bundle
 * and join point and runs onCreate_aroundBody0, the real creation body.
 */
package com.yy.mobile.ui.setting;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class LogActivity$AjcClosure1 extends AroundClosure {
    public LogActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LogActivity.onCreate_aroundBody0((LogActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
