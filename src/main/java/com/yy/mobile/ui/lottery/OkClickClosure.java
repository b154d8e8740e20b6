/*
 * AspectJ closure whose run ignores its arguments and calls OkClickListener.onClickBody with the
 * listener, View and JoinPoint held in state slots 0 to 2, then returns null.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkClickClosure extends AroundClosure {
    public OkClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OkClickListener.onClickBody((OkClickListener)state[0]
                , (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
