/*
 * Around-closure for the fifth register click. It casts its state back to listener, view and join
 * point and calls RegisterFifthClickListener.onClickAction, returning null.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterFifthClickClosure extends AroundClosure {
    public RegisterFifthClickClosure(Object[] closureState) { super(closureState); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RegisterFifthClickListener.onClickAction((RegisterFifthClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
