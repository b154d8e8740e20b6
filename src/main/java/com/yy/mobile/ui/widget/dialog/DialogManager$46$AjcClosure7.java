/*
 * Around closure for DialogManager$46's click. run ignores its argument, unpacks instance, view
 * and join point from the captured state, and calls onClick_aroundBody6, whose outcome is a toast
 * or a confirmed price.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class DialogManager$46$AjcClosure7 extends AroundClosure {
    public DialogManager$46$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogManager$46.onClick_aroundBody6((DialogManager$46) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
