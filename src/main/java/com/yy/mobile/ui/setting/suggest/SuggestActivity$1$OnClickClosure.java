/*
 * Wraps the body of a click on the suggest page's back button as an AspectJ around-closure, so a
 * hook can decide when to run it.
 */
package com.yy.mobile.ui.setting.suggest;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SuggestActivity$1$OnClickClosure extends AroundClosure {
    public SuggestActivity$1$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override  // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes must match the array built in SuggestActivity$1.onClick (listener, view,
        // join point); a different order fails with ClassCastException.
        SuggestActivity$1.onClickBody((SuggestActivity$1) state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
