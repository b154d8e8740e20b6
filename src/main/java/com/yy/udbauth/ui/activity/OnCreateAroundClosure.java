/*
 * Lets the ActivityLifeHook advice resume UdbAuthActivity creation: state holds the activity, its
 * Bundle and the JoinPoint in that order, run ignores its args and always returns null.
 */
package com.yy.udbauth.ui.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original body of {@link UdbAuthActivity#onCreate(Bundle)} when the aspect proceeds.
 */
public class OnCreateAroundClosure extends AroundClosure {
    public OnCreateAroundClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UdbAuthActivity.onCreateAroundBody((UdbAuthActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
