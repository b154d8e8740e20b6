package com.yy.pushsvc.impl;

import android.os.Bundle;

import f.a.a.a.a_2;

import org.aspectj.lang.JoinPoint;

public class PushOppoActivity$AjcClosure1 extends a_2  {

    public PushOppoActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        PushOppoActivity.performOnCreate((PushOppoActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }

}
