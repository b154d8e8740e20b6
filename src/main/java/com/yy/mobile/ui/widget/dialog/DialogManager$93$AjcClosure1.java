/*
 * Closure for DialogManager$93's click advice. run casts state back to listener, view and join
 * point, calls DialogManager$93.onClickBody with them and returns null.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogManager$93$AjcClosure1 extends AroundClosure {
    public DialogManager$93$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogManager$93.onClickBody((DialogManager$93) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
