package com.yy.udbauth.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original body of {@link UdbAuthWrapActivity#onDestroy()} when the aspect proceeds.
 */
public class WrapOnDestroyClosure extends AroundClosure {
    public WrapOnDestroyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state order is fixed by UdbAuthWrapActivity.onDestroy: the activity, then the join
        // point. Args are ignored.
        Object[] state = this.state;
        UdbAuthWrapActivity.onDestroyAroundBody((UdbAuthWrapActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
