/*
 * Closure that CopyClickListener passes to ClickEventHook; run unpacks the listener, view and join
 * point from its state array in that order and calls onClickBody.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CopyClickClosure extends AroundClosure {

    public CopyClickClosure(final Object[] pState) {
        super(pState);
    }

    @Override
    public Object run(final Object[] pParams) {
        Object[] state = this.state;
        CopyClickListener.onClickBody((CopyClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
