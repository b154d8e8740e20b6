package com.yy.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Unpacks the activity, argument and join point that onCreate packed, and runs its original body. */
public class TestWeiboActivityClosure1 extends AroundClosure {
    public TestWeiboActivityClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TestWeiboActivity.onCreateBody((TestWeiboActivity) state[0], (android.os.Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
