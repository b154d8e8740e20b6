package com.yy.pushsvc.impl;

import android.os.Bundle;

import f.a.a.a.a_2;

import org.aspectj.lang.JoinPoint;

public class PushJpushActivity$AjcClosure1 extends a_2  {

    public PushJpushActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        PushJpushActivity.performOnCreate((PushJpushActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }

}
