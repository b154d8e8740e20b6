/*
 * An AspectJ around-closure. When the click hook invokes run, it unpacks the stored listener, view
 * and join point from state and executes the listener's real click body, onClick_aroundBody0.
 */
package com.yy.mobile.ui.webview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttachWebDialogUtil$1$AjcClosure1 extends AroundClosure {
    public AttachWebDialogUtil$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AttachWebDialogUtil$1.onClick_aroundBody0(
                (AttachWebDialogUtil$1) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
