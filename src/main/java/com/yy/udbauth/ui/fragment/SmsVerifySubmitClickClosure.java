/*
 * Lets a filtered SMS submit click resume. run unpacks the saved listener, view and join point,
 * calls SmsVerifySubmitClickListener.submitSmsCode and returns null.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SmsVerifySubmitClickClosure extends AroundClosure {
    public SmsVerifySubmitClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArgs) {
        Object[] state = this.state;
        SmsVerifySubmitClickListener.submitSmsCode((SmsVerifySubmitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
