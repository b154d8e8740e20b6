/*
 * Around closure that, when run, calls WebAuthActivity.onCreateImpl with the activity, Bundle and
 * JoinPoint held in its state array, in that order, ignoring run's argument.
 */
package com.yy.udbauth.ui;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebAuthBundleClosure extends AroundClosure {
    public WebAuthBundleClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WebAuthActivity.onCreateImpl((WebAuthActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
