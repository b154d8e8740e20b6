/*
 * Closure holding the listener, view and join point for a send-code click. When run, it calls
 * SendCodeClickListener.sendCode with them and ignores its own argument.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendCodeClickClosure extends AroundClosure {

    public SendCodeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] paramsArrayOfObject) {
        Object[] state = this.state;
        // Indexes must match the array built in SendCodeClickListener.onClick: listener, view,
        // then join point.
        SendCodeClickListener.sendCode((SendCodeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
