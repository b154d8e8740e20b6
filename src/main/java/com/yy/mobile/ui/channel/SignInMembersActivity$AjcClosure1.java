/*
 * AspectJ around-closure for the activity's onCreate: when ActivityLifeHook proceeds, it calls
 * onCreate_aroundBody0 with the activity, saved-state bundle and join point held in its state.
 */
package com.yy.mobile.ui.channel;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

public class SignInMembersActivity$AjcClosure1 extends AroundClosure {
    public SignInMembersActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SignInMembersActivity.onCreate_aroundBody0((SignInMembersActivity) state[0], (Bundle) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
