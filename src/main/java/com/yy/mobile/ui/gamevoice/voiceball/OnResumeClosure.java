/*
 * Hands the activity's onResume work to an AspectJ around advice: run ignores its own argument and
 * unpacks the activity and join point from the constructor array, then calls onResumeBody.
 */
package com.yy.mobile.ui.gamevoice.voiceball;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnResumeClosure extends AroundClosure {
    public OnResumeClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        VoiceBallFloatingSettingActivity.onResumeBody((VoiceBallFloatingSettingActivity)((Object[])state)[0], (JoinPoint) ((Object[]) state)[1]);
        return null;
    }
}
