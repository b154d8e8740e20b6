/*
 * Keeps the activity and join point in its state array. When the lifecycle aspect proceeds, run()
 * casts them back in that order and calls the real onResume body.
 */
package com.yy.mobile.ui.login;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginActivity$AjcClosure3 extends AroundClosure {
    public LoginActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginActivity.onResume_aroundBody2((LoginActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
