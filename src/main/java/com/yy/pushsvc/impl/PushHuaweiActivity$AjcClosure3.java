package com.yy.pushsvc.impl;

import f.a.a.a.a_2;

import org.aspectj.lang.JoinPoint;

public class PushHuaweiActivity$AjcClosure3 extends a_2 {

    public PushHuaweiActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        PushHuaweiActivity.performOnResume((PushHuaweiActivity) state[0], (JoinPoint) state[1]);
        return null;
    }

}
