/*
 * AspectJ around-closure: run unpacks the captured state into the dialog, the clicked View and the
 * JoinPoint, passes them to onClick_aroundBody2, and returns null.
 */
package com.yy.mobile.ui.gift;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelGiftDialog$AjcClosure3 extends AroundClosure {
    public ChannelGiftDialog$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        ChannelGiftDialog.onClick_aroundBody2((ChannelGiftDialog) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
