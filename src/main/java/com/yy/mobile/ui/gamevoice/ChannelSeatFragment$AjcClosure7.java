/*
 * Wraps the fragment's mic-toggle logic in an AspectJ AroundClosure, so that when the permission
 * advice proceeds, run passes the fragment and join point from its state to
 * toggleMicState_aroundBody6.
 */
package com.yy.mobile.ui.gamevoice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelSeatFragment$AjcClosure7 extends AroundClosure {
    public ChannelSeatFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChannelSeatFragment.toggleMicState_aroundBody6((ChannelSeatFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
