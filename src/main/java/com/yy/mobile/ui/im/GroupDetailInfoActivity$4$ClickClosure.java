/*
 * Passes the listener, view and join point captured in GroupDetailInfoActivity$4.onClick to
 * onClickBody when the click aspect proceeds with this closure.
 */
package com.yy.mobile.ui.im;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupDetailInfoActivity$4$ClickClosure extends AroundClosure {
    public GroupDetailInfoActivity$4$ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order here must match the array built in onClick; any mismatch fails the
        // casts.
        GroupDetailInfoActivity$4.onClickBody((GroupDetailInfoActivity$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
