/*
 * Holds the listener, clicked view and join point in its state array and, on run, passes them to
 * MiniChatRoomDisturbItem$1.onClickBody, ignoring run's own args, so the body executes only if the
 * hook calls run.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

// Runs the original onClick body for the click hook
public class MiniChatRoomDisturbItem$1$OnClickClosure extends AroundClosure {
    public MiniChatRoomDisturbItem$1$OnClickClosure(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        MiniChatRoomDisturbItem$1.onClickBody((MiniChatRoomDisturbItem$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
