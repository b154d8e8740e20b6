/*
 * AspectJ around closure that ActivityLifeHook uses for onDestroy. run casts the stored activity
 * and join point back and calls onDestroy_aroundBody2.
 */
package com.yy.mobile.ui.im;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SystemMessageActivity$AjcClosure3
extends AroundClosure {
    public SystemMessageActivity$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SystemMessageActivity.onDestroy_aroundBody2((SystemMessageActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
