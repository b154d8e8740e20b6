/*
 * Carries the listener, the view and the join point in its state array. When run, it forwards them
 * to SystemTextClickListener.handleClick, ignores its own arguments and returns null.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class SystemTextClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public SystemTextClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SystemTextClickListener.handleClick((SystemTextClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
