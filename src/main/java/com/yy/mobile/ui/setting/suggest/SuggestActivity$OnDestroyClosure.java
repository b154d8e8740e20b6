/*
 * Has two slots where the onCreate closure has three: run casts state[0] to the activity and
 * state[1] to the join point, then calls SuggestActivity.onDestroyBody.
 */
package com.yy.mobile.ui.setting.suggest;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SuggestActivity$OnDestroyClosure extends AroundClosure {
    public SuggestActivity$OnDestroyClosure(Object[] state) {
        super(state);
    }

    @Override  // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        SuggestActivity.onDestroyBody((SuggestActivity) state[0], (JoinPoint)state[1]);
        return null;
    }
}
