/*
 * Passes the listener, view and join point captured in GroupDetailInfoActivity$3.onClick to
 * onClickBody when the click aspect proceeds with this closure.
 */
package com.yy.mobile.ui.im;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupDetailInfoActivity$3$ClickClosure extends AroundClosure {
    public GroupDetailInfoActivity$3$ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the order this, view, join point used in onClick's state array.
        GroupDetailInfoActivity$3.onClickBody((GroupDetailInfoActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
