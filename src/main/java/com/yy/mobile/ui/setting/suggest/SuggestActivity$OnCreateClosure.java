/*
 * Carries the activity, the saved-state bundle and the onCreate join point to ActivityLifeHook.
 * When the hook calls run, it passes them, in that array order, to SuggestActivity.onCreateBody
 * and returns null.
 */
package com.yy.mobile.ui.setting.suggest;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SuggestActivity$OnCreateClosure extends AroundClosure {
    public SuggestActivity$OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override  // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        SuggestActivity.onCreateBody((SuggestActivity) state[0], (Bundle)state[1], (JoinPoint)state[2]);
        return null;
    }
}
