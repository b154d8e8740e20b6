/*
 * Carries the listener, the view and the join point in its state array. When run, it forwards them
 * to ImageClickListener.handleClick, ignores its own arguments and returns null.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class ImageClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public ImageClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageClickListener.handleClick((ImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
