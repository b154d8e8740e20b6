/*
 * Holds the back-arrow listener, the clicked view and its join point in a state array, in that
 * order, and on run passes them to MobileChannelSetNameActivity$2.onClickBody. The array order
 * must match what onClick builds.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MobileChannelSetNameActivity$2$ClickClosure extends AroundClosure {
    public MobileChannelSetNameActivity$2$ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parms) {
        MobileChannelSetNameActivity$2.onClickBody((MobileChannelSetNameActivity$2) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
