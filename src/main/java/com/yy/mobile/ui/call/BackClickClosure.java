/*
 * Holds the back-button listener, the clicked view and the join point, so that when ClickEventHook
 * lets the click proceed, run calls BackClickListener.onClickAroundBody.
 */
package com.yy.mobile.ui.call;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.onClickAroundBody((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
