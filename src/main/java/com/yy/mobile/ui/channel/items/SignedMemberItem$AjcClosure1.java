/*
 * Holds a pending SignedMemberItem click for ClickEventHook. run reads the item, view and join
 * point from state in the order onClick packed them, then calls the click body.
 */
package com.yy.mobile.ui.channel.items;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SignedMemberItem$AjcClosure1 extends AroundClosure {
    public SignedMemberItem$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] ajcArgs = (Object[]) this.state;
        SignedMemberItem.onClick_aroundBody0((SignedMemberItem) ajcArgs[0], (View) ajcArgs[1], (JoinPoint) ajcArgs[2]);
        return null;
    }
}
