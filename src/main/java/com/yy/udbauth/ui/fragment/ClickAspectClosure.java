/*
 * Lets around advice resume a click whose arguments were saved earlier. run unpacks the saved
 * state and calls RegisterFirstClickListener.onClickAction.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAspectClosure extends AroundClosure {
    public ClickAspectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArgs) {
        // The state array holds the listener, the view and the join point, in that order. The
        // arguments passed to run are ignored.
        Object[] state = this.state;
        RegisterFirstClickListener.onClickAction((RegisterFirstClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
