package com.yy.mobile.ui.gamevoice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the permission-gated onOk body of VoiceChannelFragment$40 once the aspect proceeds.
 */
public class VoiceChannelFragment$40$AjcClosure1 extends AroundClosure {
    public VoiceChannelFragment$40$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State slots are this listener and the join point, in that order.
        VoiceChannelFragment$40.onOk_aroundBody0((VoiceChannelFragment$40) state[0], (JoinPoint) state[1]);
        return null;
    }
}
