/*
 * Holds the confirm listener, the clicked view and its join point in a state array, in that order,
 * and on run passes them to MobileChannelSetNameActivity$3.onClickBody. The array order must match
 * what onClick builds.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MobileChannelSetNameActivity$3$ClickClosure extends AroundClosure {
    public MobileChannelSetNameActivity$3$ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parms) {
        MobileChannelSetNameActivity$3.onClickBody((MobileChannelSetNameActivity$3) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
