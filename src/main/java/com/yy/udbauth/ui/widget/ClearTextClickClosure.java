/*
 * Closure that unpacks a listener, the clicked view and a join point from its state array, in that
 * order, and passes them to ClearTextClickListener.handleClick when run.
 */
package com.yy.udbauth.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearTextClickClosure extends AroundClosure {
    public ClearTextClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        ClearTextClickListener.handleClick((ClearTextClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
