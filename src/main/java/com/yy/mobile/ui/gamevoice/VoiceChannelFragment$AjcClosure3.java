/*
 * An AspectJ around-closure whose run unpacks a fragment, the clicked View and a join point from
 * its state array and passes them to VoiceChannelFragment.onClick_aroundBody2.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VoiceChannelFragment$AjcClosure3 extends AroundClosure {
    public VoiceChannelFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VoiceChannelFragment.onClick_aroundBody2((VoiceChannelFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
