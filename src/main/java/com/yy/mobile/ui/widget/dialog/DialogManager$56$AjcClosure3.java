/*
 * Around closure for a DialogManager$56 click; run ignores its argument, unpacks listener, view
 * and join point from state in that order, and calls onClickBody.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogManager$56$AjcClosure3 extends AroundClosure {
    public DialogManager$56$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        DialogManager$56.onClickBody((DialogManager$56) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
