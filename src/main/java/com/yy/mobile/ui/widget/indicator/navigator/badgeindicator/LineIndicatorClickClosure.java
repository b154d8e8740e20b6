/*
 * Carries the listener, view and join point into ClickEventHook. When run, it reads them back from
 * state in that order and calls LineIndicatorClickListener.onClickAroundBody, ignoring the run
 * arguments.
 */
package com.yy.mobile.ui.widget.indicator.navigator.badgeindicator;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class LineIndicatorClickClosure extends AroundClosure {

    public LineIndicatorClickClosure(Object[] args) {
        super(args);
    }

    // state holds the listener, the clicked view and the join point
    @Override
    public Object run(Object[] args){
        Object[] state=this.state;

        LineIndicatorClickListener.onClickAroundBody((LineIndicatorClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
