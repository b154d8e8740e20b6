package com.yy.mobile.ui.gamevoice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the permission-gated onOk body of VoiceChannelFragmentSaveQrCode once the aspect proceeds.
 */
public class VoiceChannelFragmentSaveQrCode$AjcClosure1 extends AroundClosure {
    public VoiceChannelFragmentSaveQrCode$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State slots are this listener and the join point, in that order.
        VoiceChannelFragmentSaveQrCode.onOk_aroundBody0((VoiceChannelFragmentSaveQrCode) state[0], (JoinPoint) state[1]);
        return null;
    }
}
