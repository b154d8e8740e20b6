/*
 * Holds the click listener, view and join point as an AspectJ around-closure, and run unpacks them
 * to call the static click body.
 */
package com.yy.mobile.ui.im;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FriendListAdapter$1$OnClickClosure extends AroundClosure {
    public FriendListAdapter$1$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must stay listener, view, join point, as built in onClick; run always
        // returns null.
        FriendListAdapter$1.onClickBody((FriendListAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
