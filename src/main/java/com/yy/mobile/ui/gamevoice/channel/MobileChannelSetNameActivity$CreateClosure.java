/*
 * Holds the activity, the saved-state Bundle and the join point in a state array, in that order.
 * On run it calls MobileChannelSetNameActivity.onCreateBody, so the real creation work happens
 * only when ActivityLifeHook runs the closure.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MobileChannelSetNameActivity$CreateClosure extends AroundClosure {
    public MobileChannelSetNameActivity$CreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parms) {
        MobileChannelSetNameActivity.onCreateBody((MobileChannelSetNameActivity) this.state[0], (Bundle) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
