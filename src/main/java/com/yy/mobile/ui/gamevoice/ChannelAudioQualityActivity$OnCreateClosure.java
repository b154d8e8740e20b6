/*
 * Holds the activity, its saved-state bundle and the join point, and when ActivityLifeHook runs
 * it, calls onCreateBody with them, so the real onCreate work happens inside the aspect's call.
 */
package com.yy.mobile.ui.gamevoice;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelAudioQualityActivity$OnCreateClosure extends AroundClosure {

    public ChannelAudioQualityActivity$OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        final ChannelAudioQualityActivity target = (ChannelAudioQualityActivity) state[0];
        Bundle bundle = (Bundle) state[1];
        final JoinPoint joinPoint = (JoinPoint) state[2];
        ChannelAudioQualityActivity.onCreateBody(target, bundle, joinPoint);
        return null;
    }
}
