/*
 * Wraps one keyboard-guide click so ClickEventHook can decide whether to run it; run forwards the
 * stored arguments to KbGuideClickListener.performClick.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KbGuideClickClosure extends AroundClosure {
    public KbGuideClickClosure(Object[] methodState) {
        super(methodState);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the constructor's array, ignoring the run argument; listener, view and join point
        // must sit in that order.
        Object[] _methodState = this.state;
        KbGuideClickListener.performClick((KbGuideClickListener) _methodState[0], (View) _methodState[1], (JoinPoint) _methodState[2]);
        return null;
    }
}
