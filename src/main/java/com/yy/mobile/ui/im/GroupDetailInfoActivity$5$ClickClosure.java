/*
 * Passes the listener, view and join point captured in GroupDetailInfoActivity$5.onClick to
 * onClickBody when the click aspect proceeds with this closure.
 */
package com.yy.mobile.ui.im;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupDetailInfoActivity$5$ClickClosure extends AroundClosure {
    public GroupDetailInfoActivity$5$ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are read in the same order onClick stored them: listener, view, join point.
        GroupDetailInfoActivity$5.onClickBody((GroupDetailInfoActivity$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
