package com.tencent.wxop.stat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Unpacks the activity and join point that onResume packed and runs its original body. */
public class EasyActivityResumeClosure extends AroundClosure {

    public EasyActivityResumeClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EasyActivity.invokeSuperOnResume((EasyActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
