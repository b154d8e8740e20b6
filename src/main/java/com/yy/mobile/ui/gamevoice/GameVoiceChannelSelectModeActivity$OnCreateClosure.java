/*
 * Defers the activity's creation for ActivityLifeHook: run reads the activity, saved state and
 * join point from state and calls onCreateBody, returning null.
 */
package com.yy.mobile.ui.gamevoice;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameVoiceChannelSelectModeActivity$OnCreateClosure extends AroundClosure {
    public GameVoiceChannelSelectModeActivity$OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((GameVoiceChannelSelectModeActivity) state[0]).onCreateBody((Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
