/*
 * Closure that the click aspect runs to proceed. It unpacks listener, view and join point from its
 * stored array and passes them to DialogManager$82.onClick_aroundBody0.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogManager$82$ClickClosure extends AroundClosure {
    public DialogManager$82$ClickClosure(Object[] ajc$ajcClosure) {
        super(ajc$ajcClosure);
    }

    @Override
    public Object run(Object[] ajc$ajcClosure) {
        // Entries follow the usual order: listener, then view, then join point.
        Object[] args = this.state;
        DialogManager$82.onClick_aroundBody0((DialogManager$82) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
