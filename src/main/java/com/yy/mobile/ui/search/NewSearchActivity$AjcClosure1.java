/*
 * Holds the activity, saved Bundle and join point. run ignores its own args, calls
 * onCreate_aroundBody0 on the activity in state[0], passing that same activity as the first
 * argument, and returns null.
 */
package com.yy.mobile.ui.search;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewSearchActivity$AjcClosure1 extends AroundClosure {
    public NewSearchActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((NewSearchActivity) state[0]).onCreate_aroundBody0((NewSearchActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
