/*
 * Keeps the activity, saved-state bundle and join point in its state array. When the lifecycle
 * aspect proceeds, run() casts them back in that order and calls the real onCreate body.
 */
package com.yy.mobile.ui.login;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginActivity$AjcClosure1 extends AroundClosure {
    public LoginActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginActivity.onCreate_aroundBody0((LoginActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
