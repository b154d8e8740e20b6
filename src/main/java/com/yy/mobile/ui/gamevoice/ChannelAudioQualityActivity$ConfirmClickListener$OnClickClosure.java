/*
 * Holds the confirm listener, the clicked view and the join point in its state array, in that
 * order; when the click hook runs it, it calls the confirm listener's onClickBody with them and
 * ignores the args passed to run.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelAudioQualityActivity$ConfirmClickListener$OnClickClosure extends AroundClosure {

    public ChannelAudioQualityActivity$ConfirmClickListener$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        final ChannelAudioQualityActivity$ConfirmClickListener target = (ChannelAudioQualityActivity$ConfirmClickListener) state[0];
        View view = (View) state[1];
        final JoinPoint joinPoint = (JoinPoint) state[2];
        ChannelAudioQualityActivity$ConfirmClickListener.onClickBody(target, view, joinPoint);
        return null;
    }
}
