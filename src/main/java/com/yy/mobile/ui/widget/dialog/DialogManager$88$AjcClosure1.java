/*
 * Closure for DialogManager$88's click advice. run takes the listener, view and join point from
 * state, calls onClick_aroundBody0 and returns null.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogManager$88$AjcClosure1 extends AroundClosure {
    public DialogManager$88$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogManager$88.onClick_aroundBody0((DialogManager$88) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
