/*
 * Around closure that, when run, calls WebAuthActivity.onDestroyImpl with the activity and
 * JoinPoint stored at state positions 0 and 1.
 */
package com.yy.udbauth.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebAuthClosure extends AroundClosure {
    public WebAuthClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WebAuthActivity.onDestroyImpl((WebAuthActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
