/*
 * Keeps the activity and join point in its state array. run() casts them back in the same index
 * order LoginActivity stores them and calls the real onPause body.
 */
package com.yy.mobile.ui.login;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginActivity$AjcClosure5 extends AroundClosure {
    public LoginActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginActivity.onPause_aroundBody4((LoginActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
