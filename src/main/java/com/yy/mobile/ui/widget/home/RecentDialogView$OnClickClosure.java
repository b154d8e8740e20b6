/*
 * Keeps the dialog, the clicked view and the join point in its state array; when run, it passes
 * them to RecentDialogView.onClickAround and returns null.
 */
package com.yy.mobile.ui.widget.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecentDialogView$OnClickClosure extends AroundClosure {
    public RecentDialogView$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecentDialogView.onClickAround((RecentDialogView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
