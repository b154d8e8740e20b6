/*
 * Lets ClickEventHook run a deferred back-button click: run reads the listener, view and join
 * point from state in that order, passes them to BackClickListener.onClickBody and returns null.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameVoiceChannelSelectModeActivity$BackClickClosure extends AroundClosure {
    public GameVoiceChannelSelectModeActivity$BackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GameVoiceChannelSelectModeActivity$BackClickListener.onClickBody((GameVoiceChannelSelectModeActivity$BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
