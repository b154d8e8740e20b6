/*
 * Around-closure for the second register click; it casts its state back to listener, view and join
 * point and forwards them to RegisterSecondClickListener.onClickAction.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterSecondClickClosure extends AroundClosure {
    public RegisterSecondClickClosure(Object[] closureState) { super(closureState); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RegisterSecondClickListener.onClickAction((RegisterSecondClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
