/*
 * Wraps the fragment's click handling in an AspectJ AroundClosure, so that when the click advice
 * proceeds, run passes the fragment, view and join point from its state array to
 * onClick_aroundBody0.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelSeatFragment$AjcClosure1 extends AroundClosure {
    public ChannelSeatFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChannelSeatFragment.onClick_aroundBody0((ChannelSeatFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
