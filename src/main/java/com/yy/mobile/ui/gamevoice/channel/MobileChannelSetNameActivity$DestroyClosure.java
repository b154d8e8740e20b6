/*
 * Holds the activity and its join point, in that order. On run it calls
 * MobileChannelSetNameActivity.onDestroyBody, so super.onDestroy runs only when ActivityLifeHook
 * runs this closure.
 */
package com.yy.mobile.ui.gamevoice.channel;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MobileChannelSetNameActivity$DestroyClosure extends AroundClosure {
    public MobileChannelSetNameActivity$DestroyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parms) {
        MobileChannelSetNameActivity.onDestroyBody((MobileChannelSetNameActivity) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
