/*
 * Lets the ActivityLifeHook around advice carry on with the real onResume work by calling
 * performOnResume with the captured values.
 */
package com.yy.pushsvc.impl;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PushOppoActivity$AjcClosure3 extends AroundClosure  {

    public PushOppoActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order must match the recArray built in onResume.
        Object[] state = (Object[]) this.state;
        PushOppoActivity.performOnResume((PushOppoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }

}
