/*
 * Around closure that, when run, calls AccountDeleteListener.handleClick with the listener, View
 * and JoinPoint at state positions 0 to 2, matching the array built in onClick.
 */
package com.yy.udbauth.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountClickClosure extends AroundClosure {
    public AccountClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountDeleteListener.handleClick((AccountDeleteListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
