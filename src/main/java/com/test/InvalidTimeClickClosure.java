/*
 * Around closure for InvalidTimeClickListener: run reads listener, view and join point from the
 * constructor state, calls applyInvalidTime and returns null.
 */
package com.test;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 处理点击事件的拦截
 */
public class InvalidTimeClickClosure extends AroundClosure {

    public InvalidTimeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        InvalidTimeClickListener.applyInvalidTime((InvalidTimeClickListener) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
