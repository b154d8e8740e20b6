/*
 * Around closure for PauseClickListener: run reads listener, view and join point from the
 * constructor state, calls unpause and returns null.
 */
package com.test;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 处理点击事件的拦截
 */
public class PauseClickClosure extends AroundClosure {

    public PauseClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        PauseClickListener.unpause((PauseClickListener) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
