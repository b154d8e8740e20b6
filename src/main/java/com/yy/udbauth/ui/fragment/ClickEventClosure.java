package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original click body once the click filter lets it through.
public class ClickEventClosure extends AroundClosure {

    public ClickEventClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state must be listener, view, join point in this order, or these casts fail.
        SendSmsClickListener.sendSms((SendSmsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
