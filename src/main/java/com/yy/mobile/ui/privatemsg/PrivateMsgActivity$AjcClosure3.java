/*
 * Closure passed to ActivityLifeHook.onResumeAspect. Proceeding it runs onResume_aroundBody2 with
 * the activity and join point from state, and returns null.
 */
package com.yy.mobile.ui.privatemsg;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PrivateMsgActivity$AjcClosure3 extends AroundClosure {
    public PrivateMsgActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PrivateMsgActivity.onResume_aroundBody2((PrivateMsgActivity) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
