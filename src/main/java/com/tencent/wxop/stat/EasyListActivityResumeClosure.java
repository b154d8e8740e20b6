package com.tencent.wxop.stat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Unpacks the activity and join point that onResume packed and runs its original body. */
public class EasyListActivityResumeClosure extends AroundClosure {

    public EasyListActivityResumeClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EasyListActivity.invokeSuperOnResume((EasyListActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
