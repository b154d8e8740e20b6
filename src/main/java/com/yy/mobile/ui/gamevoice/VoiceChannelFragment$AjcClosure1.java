/*
 * An AspectJ around-closure that holds a fragment and join point in its state array and runs
 * VoiceChannelFragment.checkBossSeatBody with them when invoked.
 */
package com.yy.mobile.ui.gamevoice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VoiceChannelFragment$AjcClosure1 extends AroundClosure {
    public VoiceChannelFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VoiceChannelFragment.checkBossSeatBody((VoiceChannelFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
