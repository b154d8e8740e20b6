/*
 * Wraps one calling-view click so ClickEventHook can decide whether to run it; run forwards the
 * stored arguments to CallingViewClickListener.performClick.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallingViewClickClosure extends AroundClosure {
    public CallingViewClickClosure(Object[] methodState) {
        super(methodState);
    }

    @Override
    public Object run(Object[] state) {
        // Uses the constructor's array, not the run argument; the slots must be listener, view and
        // join point, in that order.
        Object[] _methodState = this.state;
        CallingViewClickListener.performClick((CallingViewClickListener) _methodState[0], (View) _methodState[1], (JoinPoint) _methodState[2]);
        return null;
    }
}
