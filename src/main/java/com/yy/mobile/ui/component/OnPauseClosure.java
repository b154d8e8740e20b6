/*
 * Closure around onPause: state holds the activity and the JoinPoint in that order, and run calls
 * onPauseBody with them and returns null.
 */
package com.yy.mobile.ui.component;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class OnPauseClosure extends AroundClosure
{
    public OnPauseClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        EntrySelectorActivity _this = (EntrySelectorActivity) state[0];

        JoinPoint joinPoint = (JoinPoint) state[1];

        EntrySelectorActivity.onPauseBody(_this, joinPoint);

        return null;
    }
}
