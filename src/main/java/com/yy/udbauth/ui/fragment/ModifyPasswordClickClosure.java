/*
 * Closure whose run ignores its arguments and unpacks its saved state as listener, view and join
 * point. It passes these to ModifyPasswordClickListener.handleModifyClick and returns null.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ModifyPasswordClickClosure extends AroundClosure {
    public ModifyPasswordClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object [] state = this.state;
        ModifyPasswordClickListener.handleModifyClick((ModifyPasswordClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
