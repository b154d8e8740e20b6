/*
 * Runs the ChannelRoomBar click for ClickEventHook: the state array built in
 * ChannelRoomBar.onClick holds the bar, the clicked view and the join point, in that order, and
 * run passes them to onClickBody.
 */
package com.yy.mobile.ui.widget.channel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ChannelRoomBarOnClickClosure extends AroundClosure {
    public ChannelRoomBarOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChannelRoomBar.onClickBody((ChannelRoomBar) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
