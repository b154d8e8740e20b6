/*
 * Around-advice closure for Toast.show: run ignores its argument and calls Toast.show_aroundBody0
 * with the stored wrapper, the inner platform toast and the join point, then returns null.
 */
package com.yy.mobile.ui.toast;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class Toast$AjcClosure1 extends AroundClosure {
    public Toast$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Toast.show_aroundBody0((Toast) this.state[0], (android.widget.Toast) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
