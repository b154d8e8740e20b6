package com.yy.mobile.ui.im;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Closure that runs the back button's click body when the click hook proceeds.
 */
public class SystemMessageActivity$Anon1$AjcClosure1
extends AroundClosure {
    public SystemMessageActivity$Anon1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order is fixed by the creator in onClick: listener, view, join point.
        SystemMessageActivity$Anon1.onClick_aroundBody0((SystemMessageActivity$Anon1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
