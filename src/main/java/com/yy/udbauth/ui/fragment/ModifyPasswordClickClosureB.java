package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original click body once the click filter lets it through.
public class ModifyPasswordClickClosureB extends AroundClosure {

    public ModifyPasswordClickClosureB(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold listener, view and join point in this order, as built in
        // onClick; another order fails these casts.
        ModifyPasswordClickListenerB.handleClick((ModifyPasswordClickListenerB) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
