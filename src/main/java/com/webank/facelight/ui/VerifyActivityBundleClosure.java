/*
 * AspectJ around-closure for FaceVerifyActivity creation: it holds the activity, its Bundle and
 * the join point, and its run calls onCreateBody.
 */
package com.webank.facelight.ui;

import org.aspectj.runtime.internal.AroundClosure;

public class VerifyActivityBundleClosure extends AroundClosure {
    public VerifyActivityBundleClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        FaceVerifyActivity.onCreateBody((FaceVerifyActivity) this.state[0], (android.os.Bundle) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
