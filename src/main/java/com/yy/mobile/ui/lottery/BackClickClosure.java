/*
 * Holds the back-button listener, the clicked view and the join point so that ClickEventHook can
 * run BackClickListener.onClickBody through run, which ignores its params and returns null.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = (Object[]) this.state;
        // The casts expect the state order built in BackClickListener.onClick: listener, then
        // view, then join point.
        BackClickListener.onClickBody((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
