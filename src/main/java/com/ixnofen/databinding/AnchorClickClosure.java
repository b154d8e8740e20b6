/*
 * Carries one AnchorClickListener click through the click aspect. The state array holds the
 * listener, the clicked View and the JoinPoint, and run unpacks them in that order to call
 * AnchorClickListener.onClickBody, then returns null.
 */
package com.ixnofen.databinding;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AnchorClickClosure extends AroundClosure {

    public AnchorClickClosure(Object[] state) {
        super(state);
    }

    // Runs the original click body when the aspect proceeds
    @Override
    public Object run(Object[] args) { 
        Object[] state = this.state;
        ViewHeartguardBoardBindingImpl.AnchorClickListener.onClickBody((ViewHeartguardBoardBindingImpl.AnchorClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
