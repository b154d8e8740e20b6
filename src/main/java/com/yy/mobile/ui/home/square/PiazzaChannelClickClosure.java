/*
 * Holds a PiazzaChannelView, the clicked view and its join point in its state array. When the
 * click hook runs it, it passes them to PiazzaChannelView.handleClick and returns null.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PiazzaChannelClickClosure extends AroundClosure {
    public PiazzaChannelClickClosure(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        PiazzaChannelView.handleClick((PiazzaChannelView) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
