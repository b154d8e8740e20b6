/*
 * Holds the activity and join point. run ignores its own args, calls onDestroy_aroundBody4 on the
 * activity in state[0], passing it as the first argument too, and returns null.
 */
package com.yy.mobile.ui.search;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewSearchActivity$AjcClosure5 extends AroundClosure {
    public NewSearchActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((NewSearchActivity) state[0]).onDestroy_aroundBody4((NewSearchActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
