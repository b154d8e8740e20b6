/*
 * Holds the activity, the saved state and the join point. When run, it passes them in that order
 * to onCreate_aroundBody0, so the real onCreate body executes.
 */
package com.yy.mobile.ui.profile.user;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserInfoActivity$AjcClosure1 extends AroundClosure {
    public UserInfoActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserInfoActivity.onCreate_aroundBody0((UserInfoActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
