/*
 * Holds the fragment, clicked view and join point captured in VoiceBallSettingFragment.onClick so
 * that ClickEventHook can later call handleClick; run ignores its argument and returns null.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class VoiceBallSettingClickClosure extends AroundClosure {

    public VoiceBallSettingClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VoiceBallSettingFragment.handleClick((VoiceBallSettingFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
