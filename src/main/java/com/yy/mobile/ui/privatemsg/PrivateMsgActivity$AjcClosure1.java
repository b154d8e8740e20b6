/*
 * Closure passed to ActivityLifeHook.onCreateAspect. Proceeding it runs onCreate_aroundBody0 with
 * the activity, saved-state Bundle and join point held in state, and returns null.
 */
package com.yy.mobile.ui.privatemsg;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PrivateMsgActivity$AjcClosure1 extends AroundClosure {
    public PrivateMsgActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PrivateMsgActivity.onCreate_aroundBody0((PrivateMsgActivity) this.state[0], (Bundle) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
