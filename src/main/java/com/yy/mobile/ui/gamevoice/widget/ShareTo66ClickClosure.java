/*
 * Closure that ShareTo66ClickListener passes to ClickEventHook; run takes the listener, view and
 * join point from state and calls onClickBody.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareTo66ClickClosure extends AroundClosure {

    public ShareTo66ClickClosure(final Object[] pState) {
        super(pState);
    }

    @Override
    public Object run(final Object[] pParams) {
        Object[] state = this.state;
        ShareTo66ClickListener.onClickBody((ShareTo66ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
