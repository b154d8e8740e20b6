/*
 * AspectJ around-closure for FaceProtocalActivity pausing: holding the activity and join point,
 * its run calls onPauseBody.
 */
package com.webank.facelight.ui;

import org.aspectj.runtime.internal.AroundClosure;

public class ProtocalPauseClosure extends AroundClosure {
    public ProtocalPauseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        FaceProtocalActivity.onPauseBody((FaceProtocalActivity) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
        return null;
    }
}
