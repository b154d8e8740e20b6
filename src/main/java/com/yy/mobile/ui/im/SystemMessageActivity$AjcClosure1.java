/*
 * AspectJ around closure that ActivityLifeHook uses for onCreate. run casts the stored activity,
 * bundle and join point back, calls onCreate_aroundBody0 and returns null.
 */
package com.yy.mobile.ui.im;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SystemMessageActivity$AjcClosure1
extends AroundClosure {
    public SystemMessageActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SystemMessageActivity.onCreate_aroundBody0((SystemMessageActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
        return null;
    }
}
