/*
 * Hands the activity's click work to an AspectJ around advice: run ignores its own argument and
 * unpacks the activity, clicked view and join point from the constructor array, then calls
 * onClickBody and returns null.
 */
package com.yy.mobile.ui.gamevoice.voiceball;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        VoiceBallFloatingSettingActivity.onClickBody((VoiceBallFloatingSettingActivity)((Object[])state)[0], (View)((Object[])state)[1], (JoinPoint)((Object[])state)[2]);
        return null;
    }
}
