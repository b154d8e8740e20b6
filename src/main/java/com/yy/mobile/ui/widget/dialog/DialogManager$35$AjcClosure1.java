/*
 * An around-closure that unpacks the listener instance, view and join point from its state array
 * in that order and runs DialogManager$35's click body; it always returns null.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class DialogManager$35$AjcClosure1 extends AroundClosure {
    public DialogManager$35$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogManager$35.onClick_aroundBody0((DialogManager$35) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
