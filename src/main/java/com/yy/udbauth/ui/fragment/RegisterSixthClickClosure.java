/*
 * Around-closure for the register country click. It casts its state back to listener, view and
 * join point and passes them to RegisterCountryClickListener.handleCountryClick, returning null.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterSixthClickClosure extends AroundClosure {
    public RegisterSixthClickClosure(Object[] closureState) { super(closureState); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RegisterCountryClickListener.handleCountryClick((RegisterCountryClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
