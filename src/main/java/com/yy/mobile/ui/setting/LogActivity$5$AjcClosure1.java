/*
 * AspectJ closure that, when the click aspect proceeds, unpacks the listener, view and join point
 * stored by LogActivity$5.onClick and runs the original click body.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class LogActivity$5$AjcClosure1 extends AroundClosure {
    public LogActivity$5$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LogActivity$5.onClick_aroundBody0((LogActivity$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
