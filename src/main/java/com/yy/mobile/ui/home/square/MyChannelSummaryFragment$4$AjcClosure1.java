/*
 * Closure that, when run, calls `onClick_aroundBody0` of the add-button listener with the
 * listener, view and join point held in its state array.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyChannelSummaryFragment$4$AjcClosure1 extends AroundClosure {
    public MyChannelSummaryFragment$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is listener, view, join point, the same order
        // `MyChannelSummaryFragment$4.onClick` builds; the `args` passed to `run` are not read.
        MyChannelSummaryFragment$4.onClick_aroundBody0((MyChannelSummaryFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
