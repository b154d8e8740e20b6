/*
 * Closure whose run unpacks the listener, clicked view and join point stored by
 * SafeCenterActivity$7.onClick, then calls that class's static click body with them.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SafeCenterActivity$7$AjcClosure1 extends AroundClosure {
    public SafeCenterActivity$7$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SafeCenterActivity$7.onClick_aroundBody0((SafeCenterActivity$7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
