package com.tencent.wxop.stat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Unpacks the activity and join point that onPause packed and runs its original body. */
public class EasyActivityPauseClosure extends AroundClosure {

    public EasyActivityPauseClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EasyActivity.invokeSuperOnPause((EasyActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
