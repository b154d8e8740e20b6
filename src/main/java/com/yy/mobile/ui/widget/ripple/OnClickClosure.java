/*
 * Holds the listener, clicked view and join point in its state array; run passes them to
 * RippleClickListener.onClickAroundBody and returns null.
 */
package com.yy.mobile.ui.widget.ripple;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {

        RippleClickListener.onClickAroundBody((RippleClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
