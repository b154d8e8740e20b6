/*
 * Runs GroupDetailInfoActivity.onDestroyBody with the activity and join point captured in
 * onDestroy, once ActivityLifeHook proceeds with this closure.
 */
package com.yy.mobile.ui.im;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupDetailInfoActivity$OnDestroyClosure extends AroundClosure {
    public GroupDetailInfoActivity$OnDestroyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // There are only two slots here, since onDestroy has no parameter to carry.
        GroupDetailInfoActivity.onDestroyBody((GroupDetailInfoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
