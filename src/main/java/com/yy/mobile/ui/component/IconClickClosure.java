/*
 * Closure around an icon tap: state holds the activity, the tapped View and the JoinPoint in that
 * order, and run passes them to iconClickBody and returns null.
 */
package com.yy.mobile.ui.component;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class IconClickClosure extends AroundClosure
{
    public IconClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        EntrySelectorActivity _this = (EntrySelectorActivity) state[0];

        View v = (View) state[1];

        JoinPoint joinPoint = (JoinPoint) state[2];

        EntrySelectorActivity.iconClickBody(_this, v, joinPoint);

        return null;
    }
}
