package com.yy.mobile.ui.gamevoice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of VoiceChannelFragmentLotteryClick when the click aspect proceeds.
 */
public class VoiceChannelFragmentLotteryClick$AjcClosure1 extends AroundClosure {
    public VoiceChannelFragmentLotteryClick$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots must match the array built in onClick: listener, view, join point.
        VoiceChannelFragmentLotteryClick.onClick_aroundBody0((VoiceChannelFragmentLotteryClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
