/*
 * Closure that, when run, calls the favored click body `onClick_aroundBody0` with the listener,
 * view and join point held in its state array.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyChannelSummaryFragment$3$AjcClosure1 extends AroundClosure {
    public MyChannelSummaryFragment$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is listener, view, join point, the same order
        // `MyChannelSummaryFragment$3.onClick` uses to build the array; the `args` passed to `run`
        // are not read.
        MyChannelSummaryFragment$3.onClick_aroundBody0((MyChannelSummaryFragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
