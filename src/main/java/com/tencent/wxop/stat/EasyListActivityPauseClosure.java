package com.tencent.wxop.stat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Unpacks the activity and join point that onPause packed and runs its original body. */
public class EasyListActivityPauseClosure extends AroundClosure {

    public EasyListActivityPauseClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EasyListActivity.invokeSuperOnPause((EasyListActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
