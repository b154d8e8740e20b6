/*
 * Closure passed to ActivityLifeHook.onDestroyAspect. Proceeding it runs onDestroy_aroundBody6
 * with the activity and join point from state, and returns null.
 */
package com.yy.mobile.ui.privatemsg;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PrivateMsgActivity$AjcClosure7 extends AroundClosure {
    public PrivateMsgActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PrivateMsgActivity.onDestroy_aroundBody6((PrivateMsgActivity) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
