/*
 * Closure that DialogManager$83.onClick hands to ClickEventHook. run unpacks the state array in
 * the order onClick filled it (listener, view, join point), calls onClick_aroundBody8 and always
 * returns null.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogManager$83$AjcClosure9 extends AroundClosure {
    public DialogManager$83$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogManager$83.onClick_aroundBody8((DialogManager$83) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
