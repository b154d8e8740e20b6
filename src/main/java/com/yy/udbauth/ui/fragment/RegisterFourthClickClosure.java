/*
 * Around-closure for the fourth register click. It restores listener, view and join point from
 * state slots 0 to 2 and calls RegisterFourthClickListener.onClickAction.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterFourthClickClosure extends AroundClosure {
    public RegisterFourthClickClosure(Object[] closureState) { super(closureState); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RegisterFourthClickListener.onClickAction((RegisterFourthClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
