/*
 * Hands the activity's onCreate work to an AspectJ around advice: run ignores its own argument and
 * unpacks the activity, saved-state bundle and join point from the constructor array, then calls
 * onCreateBody.
 */
package com.yy.mobile.ui.gamevoice.voiceball;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        VoiceBallFloatingSettingActivity.onCreateBody((VoiceBallFloatingSettingActivity)((Object[])state)[0], (Bundle) ((Object[]) state)[1], (JoinPoint) ((Object[]) state)[2]);
        return null;
    }
}
