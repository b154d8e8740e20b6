/*
 * Closure the click hook runs to let the first find-my-password click go through; it rebuilds the
 * call from saved state.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindMyPasswordFirstClickClosure extends AroundClosure {
    public FindMyPasswordFirstClickClosure(Object[] closureState) { super(closureState); }
    @Override
    public Object run(Object[] args) {
        // Slots 0, 1 and 2 hold listener, view and join point, in the order
        // FindMyPasswordFirstClickListener.onClick packs them.
        Object[] state = this.state;
        FindMyPasswordFirstClickListener.onClickAction((FindMyPasswordFirstClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
