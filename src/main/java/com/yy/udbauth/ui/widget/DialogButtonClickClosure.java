/*
 * Closure built by DialogButtonClickListener.onClick; when run, it takes the listener, the clicked
 * view and the join point from state, in that order, and calls handleClick.
 */
package com.yy.udbauth.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogButtonClickClosure extends AroundClosure {
    public DialogButtonClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        DialogButtonClickListener.handleClick((DialogButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
