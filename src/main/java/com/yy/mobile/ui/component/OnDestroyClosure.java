/*
 * Closure around onDestroy: state holds the activity and the JoinPoint in that order, and run
 * calls onDestroyBody with them and returns null.
 */
package com.yy.mobile.ui.component;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class OnDestroyClosure extends AroundClosure
{
    public OnDestroyClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        EntrySelectorActivity _this = (EntrySelectorActivity) state[0];

        JoinPoint joinPoint = (JoinPoint) state[1];

        EntrySelectorActivity.onDestroyBody(_this, joinPoint);

        return null;
    }
}
