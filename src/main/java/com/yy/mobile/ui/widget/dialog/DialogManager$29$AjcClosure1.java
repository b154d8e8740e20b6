/*
 * AspectJ around-closure that, on run, casts its saved listener instance, View and JoinPoint and
 * calls DialogManager$29.onClick_aroundBody0.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class DialogManager$29$AjcClosure1 extends AroundClosure {
    public DialogManager$29$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] closureState = this.state;
        // These indexes depend on the array layout created in DialogManager$29.onClick.
        DialogManager$29.onClick_aroundBody0((DialogManager$29) closureState[0], (View) closureState[1], (org.aspectj.lang.JoinPoint) closureState[2]);
        return null;
    }
}
