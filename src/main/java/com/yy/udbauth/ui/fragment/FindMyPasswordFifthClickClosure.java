/*
 * Around-closure for the find-my-password submit click. It casts its state array back to listener,
 * view and join point and forwards them to FindMyPasswordSubmitListener.handleSubmitClick,
 * returning null.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindMyPasswordFifthClickClosure extends AroundClosure {
    public FindMyPasswordFifthClickClosure(Object[] closureState) { super(closureState); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FindMyPasswordSubmitListener.handleSubmitClick((FindMyPasswordSubmitListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
