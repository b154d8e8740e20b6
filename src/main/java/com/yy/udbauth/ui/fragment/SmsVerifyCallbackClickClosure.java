/*
 * Lets a filtered click resume. run unpacks the saved listener, view and join point, calls
 * SmsVerifyCallbackClickListener.notifyParentCallback and returns null.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SmsVerifyCallbackClickClosure extends AroundClosure {
    public SmsVerifyCallbackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArgs) {
        Object[] state = this.state;
        SmsVerifyCallbackClickListener.notifyParentCallback((SmsVerifyCallbackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
