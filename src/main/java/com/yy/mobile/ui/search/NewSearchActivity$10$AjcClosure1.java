/*
 * Holds the listener, view and join point in the AroundClosure state array. run unpacks them in
 * that order, ignores its own args and calls NewSearchActivity$10.onClick_aroundBody0, returning
 * null.
 */
package com.yy.mobile.ui.search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewSearchActivity$10$AjcClosure1 extends AroundClosure {
    public NewSearchActivity$10$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NewSearchActivity$10.onClick_aroundBody0((NewSearchActivity$10) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
