/*
 * Closure around the activity's onClick: state holds the activity, the clicked View and the
 * JoinPoint, and run passes them to onClickBody and returns null.
 */
package com.yy.mobile.ui.component;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class OnClickClosure extends AroundClosure
{
    public OnClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        EntrySelectorActivity _this = (EntrySelectorActivity) state[0];

        View v = (View) state[1];

        JoinPoint joinPoint = (JoinPoint) state[2];

        EntrySelectorActivity.onClickBody(_this, v, joinPoint);

        return null;
    }
}
