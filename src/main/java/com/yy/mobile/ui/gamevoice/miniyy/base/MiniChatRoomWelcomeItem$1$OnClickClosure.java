/*
 * Holds the listener, clicked view and join point in its state array and, on run, passes them to
 * MiniChatRoomWelcomeItem$1.onClickBody, ignoring run's own args, so the body executes only if the
 * hook calls run.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

// Runs the original onClick body for the click hook
public class MiniChatRoomWelcomeItem$1$OnClickClosure extends AroundClosure {
    public MiniChatRoomWelcomeItem$1$OnClickClosure(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        MiniChatRoomWelcomeItem$1.onClickBody((MiniChatRoomWelcomeItem$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
