/*
 * Closure holding the listener, view and join point for an SMS login click. When run, it calls
 * SmsLoginActionClickListener.smsLoginAction with them and ignores its own argument.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SmsLoginActionClosure extends AroundClosure {

    public SmsLoginActionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] paramsArrayOfObject) {
        Object[] state = this.state;
        // Indexes must match the array built in SmsLoginActionClickListener.onClick: listener,
        // view, then join point.
        SmsLoginActionClickListener.smsLoginAction((SmsLoginActionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
