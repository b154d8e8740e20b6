package com.yy.mobile.ui.gamevoice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of VoiceChannelFragment$38 when the click aspect proceeds.
 */
public class VoiceChannelFragment$38$AjcClosure1 extends AroundClosure {
    public VoiceChannelFragment$38$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots must match the array built in onClick: listener, view, join point.
        VoiceChannelFragment$38.onClick_aroundBody0((VoiceChannelFragment$38) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
