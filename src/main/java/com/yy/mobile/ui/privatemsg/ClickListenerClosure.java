/*
 * AspectJ around closure that ignores its argument and reads its stored state array, expecting
 * listener, clicked view and join point in that order, then calls
 * PrivateMsgAdapterClickListener.onClickAroundBody.
 */
package com.yy.mobile.ui.privatemsg;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickListenerClosure extends AroundClosure {
    public ClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        PrivateMsgAdapterClickListener.onClickAroundBody((PrivateMsgAdapterClickListener) state2[0], (View) state2[1], (JoinPoint) state2[2]);
        return null;
    }
}
