/*
 * Closure whose run ignores its arguments and unpacks the saved listener, view and join point. It
 * calls SmsUpSendClickListener.sendSmsUpRequest with them and returns null.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SmsUpSendClickClosure extends AroundClosure {
    public SmsUpSendClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object [] state = this.state;
        SmsUpSendClickListener.sendSmsUpRequest((SmsUpSendClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
