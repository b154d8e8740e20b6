/*
 * Wraps one back-to-app click so ClickEventHook can decide whether to run it; run forwards the
 * stored arguments to Back2AppClickListener.performClick.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Back2AppClickClosure extends AroundClosure {
    public Back2AppClickClosure(Object[] methodState) {
        super(methodState);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the array given to the constructor, not the run argument; its slots must hold
        // listener, view and join point in that order, or the casts fail.
        Object[] _methodState = this.state;
        Back2AppClickListener.performClick((Back2AppClickListener) _methodState[0], (View) _methodState[1], (JoinPoint) _methodState[2]);
        return null;
    }
}
