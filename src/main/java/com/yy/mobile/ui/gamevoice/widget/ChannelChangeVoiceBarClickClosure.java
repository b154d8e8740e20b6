/*
 * Carries a click on ChannelChangeVoiceBar through ClickEventHook, then calls the bar's
 * handleClick with the bar, view and join point held in its state.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ChannelChangeVoiceBarClickClosure extends AroundClosure {

    public ChannelChangeVoiceBarClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores the args passed to run and reads the state array given at construction, which
        // must be in the order {bar, view, join point}.
        ChannelChangeVoiceBar.handleClick((ChannelChangeVoiceBar) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
