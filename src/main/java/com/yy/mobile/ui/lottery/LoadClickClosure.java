/*
 * Holds the load listener, the clicked view and the join point so that ClickEventHook can run
 * LoadClickListener.onClickBody through run, which ignores its params and returns null.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadClickClosure extends AroundClosure {
    public LoadClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = (Object[]) this.state;
        // The casts expect the state order built in LoadClickListener.onClick: listener, then
        // view, then join point.
        LoadClickListener.onClickBody((LoadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
