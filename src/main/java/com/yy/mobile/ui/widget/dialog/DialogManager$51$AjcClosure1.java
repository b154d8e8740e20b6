/*
 * Around closure for a DialogManager$51 click; run ignores its argument and unpacks state as
 * listener, view, join point, the order onClick packs them, then calls onClickBody.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogManager$51$AjcClosure1 extends AroundClosure {
    public DialogManager$51$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        DialogManager$51.onClickBody((DialogManager$51) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
