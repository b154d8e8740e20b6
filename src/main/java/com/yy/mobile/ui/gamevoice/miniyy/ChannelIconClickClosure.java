/*
 * Wraps one channel-icon click so ClickEventHook can decide whether to run it; run forwards the
 * stored arguments to ChannelIconClickListener.performClick.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelIconClickClosure extends AroundClosure {
    public ChannelIconClickClosure(Object[] methodState) {
        super(methodState);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the constructor's array, ignoring the run argument; the casts need listener, view
        // and join point in that order.
        Object[] _methodState = this.state;
        ChannelIconClickListener.performClick((ChannelIconClickListener) _methodState[0], (View) _methodState[1], (JoinPoint) _methodState[2]);
        return null;
    }
}
