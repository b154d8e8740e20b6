/*
 * Closure around onCreate: state holds the activity, the saved-state Bundle (null on a fresh
 * start) and the JoinPoint, and run passes them to onCreateBody.
 */
package com.yy.mobile.ui.component;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class OnCreateClosure extends AroundClosure
{
    public OnCreateClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        EntrySelectorActivity _this = (EntrySelectorActivity) state[0];

        Bundle v = (Bundle) state[1];

        JoinPoint joinPoint = (JoinPoint) state[2];

        EntrySelectorActivity.onCreateBody(_this, v, joinPoint);

        return null;
    }
}
