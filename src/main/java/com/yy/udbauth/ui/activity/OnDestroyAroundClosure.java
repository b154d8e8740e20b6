package com.yy.udbauth.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original body of {@link UdbAuthActivity#onDestroy()} when the aspect proceeds.
 */
public class OnDestroyAroundClosure extends AroundClosure {
    public OnDestroyAroundClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state order is fixed by the caller: the activity, then the join point. Args passed
        // to run are ignored.
        Object[] state = this.state;
        UdbAuthActivity.onDestroyAroundBody((UdbAuthActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
