/*
 * Carries a click on ChannelChatBar through ClickEventHook, then calls the bar's handleClick with
 * the bar, view and join point held in its state.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ChannelChatBarClickClosure extends AroundClosure {

    public ChannelChatBarClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores run's args and uses the state array given at construction, whose order {bar,
        // view, join point} must match onClick.
        ChannelChatBar.handleClick((ChannelChatBar) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
