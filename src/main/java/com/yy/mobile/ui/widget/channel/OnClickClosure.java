/*
 * Carries the view, the tapped child and the join point, and on run passes them to
 * ChannelOnlineUserView.performOnClick, then returns null.
 */
package com.yy.mobile.ui.widget.channel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * onClick点击事件的 Closure.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state must hold the view, the View and the JoinPoint at indexes 0 to 2, or the casts
        // below fail.
        Object[] state = this.state;
        ChannelOnlineUserView.performOnClick((ChannelOnlineUserView) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
