/*
 * Holds the back listener, the clicked view and the join point in its state array, in that order;
 * when the click hook runs it, it calls the back listener's onClickBody with them and ignores the
 * args passed to run.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelAudioQualityActivity$BackClickListener$OnClickClosure extends AroundClosure {

    public ChannelAudioQualityActivity$BackClickListener$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        final ChannelAudioQualityActivity$BackClickListener target = (ChannelAudioQualityActivity$BackClickListener) state[0];
        View view = (View) state[1];
        final JoinPoint joinPoint = (JoinPoint) state[2];
        ChannelAudioQualityActivity$BackClickListener.onClickBody(target, view, joinPoint);
        return null;
    }
}
