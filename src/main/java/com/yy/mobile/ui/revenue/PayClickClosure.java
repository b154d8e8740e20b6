/*
 * Wraps an amount row's click body in an AspectJ around-closure so that ClickEventHook can run it
 * later through a ProceedingJoinPoint.
 */
package com.yy.mobile.ui.revenue;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayClickClosure extends AroundClosure {
    public PayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Uses the stored state array, not the argument, in the order {listener, view, joinPoint}
        // that PayClickListener.onClick builds.
        PayClickListener.performClick((PayClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
