/*
 * Holds the listener, clicked view and join point captured in GroupDetailInfoActivity$1.onClick,
 * and passes them to its static onClickBody when the click aspect proceeds.
 */
package com.yy.mobile.ui.im;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupDetailInfoActivity$1$ClickClosure extends AroundClosure {
    public GroupDetailInfoActivity$1$ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in onClick, or these casts fail with
        // ClassCastException.
        GroupDetailInfoActivity$1.onClickBody((GroupDetailInfoActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
