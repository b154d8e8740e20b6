/*
 * Closure whose run takes the item, view and join point from the state array built in
 * SubChannelUserItem.onClick, calls onClickBody with them, and returns null.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubChannelUserItem.onClickBody((SubChannelUserItem)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
