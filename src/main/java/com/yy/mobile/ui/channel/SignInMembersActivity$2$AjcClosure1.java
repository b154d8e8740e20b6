/*
 * AspectJ around-closure for the help button's click, replaying onClick_aroundBody0 with the
 * listener, view and join point stored in its state array.
 */
package com.yy.mobile.ui.channel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class SignInMembersActivity$2$AjcClosure1 extends AroundClosure {
    public SignInMembersActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes 0 to 2 must match the array order built in the listener's onClick.
        SignInMembersActivity$2.onClick_aroundBody0((SignInMembersActivity$2) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
