/*
 * Closure the click hook runs to let the second find-my-password click reach the
 * mobile-verification handler.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindMyPasswordSecondClickClosure extends AroundClosure {
    public FindMyPasswordSecondClickClosure(Object[] closureState) { super(closureState); }
    @Override
    public Object run(Object[] args) {
        // Casts rely on the listener, view and join point order that
        // FindMyPasswordSecondClickListener.onClick uses when packing.
        Object[] state = this.state;
        FindMyPasswordSecondClickListener.onClickAction((FindMyPasswordSecondClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
