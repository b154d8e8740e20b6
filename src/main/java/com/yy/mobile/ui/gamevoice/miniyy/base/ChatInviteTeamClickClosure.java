/*
 * Lets an AspectJ around advice resume an invite-team click later. run ignores its arguments and
 * calls handleClick with the listener, view and join point stored when the closure was built.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatInviteTeamClickClosure extends AroundClosure {
    public ChatInviteTeamClickClosure(Object[] convertedValues) {
        super(convertedValues);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes must match the order in which ChatInviteTeamClickListener.onClick fills the
        // state array.
        ChatInviteTeamClickListener.handleClick((ChatInviteTeamClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
