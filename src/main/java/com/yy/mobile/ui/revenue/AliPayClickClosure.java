/*
 * Wraps the alipay button's click body in an AspectJ around-closure so that ClickEventHook can run
 * it later through a ProceedingJoinPoint.
 */
package com.yy.mobile.ui.revenue;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AliPayClickClosure extends AroundClosure {
    public AliPayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the stored state array, not the argument, in the order {listener, view, joinPoint}
        // that AliPayClickListener.onClick builds.
        AliPayClickListener.performClick((AliPayClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
