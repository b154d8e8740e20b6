package com.yy.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Unpacks the activity, argument and join point that onClick packed, and runs its original body. */
public class TestWeiboActivityClosure2 extends AroundClosure {
    public TestWeiboActivityClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TestWeiboActivity.onClickBody((TestWeiboActivity) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
