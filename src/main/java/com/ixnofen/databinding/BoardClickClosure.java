/*
 * Carries one BoardClickListener click through the click aspect. The state array holds the
 * listener, the clicked View and the JoinPoint, and run unpacks them in that order to call
 * onClickBody, which reaches the model's onHideClick.
 */
package com.ixnofen.databinding;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoardClickClosure extends AroundClosure {

    public BoardClickClosure(Object[] state) {
        super(state);
    }

    // Runs the original click body when the aspect proceeds
    @Override
    public Object run(Object[] args) { 
        Object[] state = this.state;
        ViewHeartguardBoardBindingImpl.BoardClickListener.onClickBody((ViewHeartguardBoardBindingImpl.BoardClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
