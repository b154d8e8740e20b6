/*
 * Holds the listener, the clicked view and the click join point, and passes them to
 * RoundBgClickListener.onClickBody when run.
 */
package com.yy.mobile.ui.widget.indicator.navigator.roundbgindicator;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class RoundBgClickClosure extends AroundClosure {

    public RoundBgClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Uses the stored state, not the argument, in the order that RoundBgClickListener.onClick
        // fills it.
        Object[] strArray = this.state;
        RoundBgClickListener.onClickBody((RoundBgClickListener) strArray[0],
                (android.view.View) strArray[1], (JoinPoint) strArray[2]);
        return null;
    }
}
