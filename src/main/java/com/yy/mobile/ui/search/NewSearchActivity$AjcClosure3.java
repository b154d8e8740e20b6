/*
 * Holds the activity and join point. run ignores its own args, calls onResume_aroundBody2 on the
 * activity in state[0], passing it as the first argument too, and returns null.
 */
package com.yy.mobile.ui.search;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewSearchActivity$AjcClosure3 extends AroundClosure {
    public NewSearchActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((NewSearchActivity) state[0]).onResume_aroundBody2((NewSearchActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
