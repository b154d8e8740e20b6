/*
 * Runs the confirm button's click body once ClickEventHook lets the click through. It unpacks the
 * listener, view and join point from the state array built in ConfirmClickListener.onClick.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectFavorMobileChannelServerAreaActivity$ConfirmClickClosure extends AroundClosure {
    public SelectFavorMobileChannelServerAreaActivity$ConfirmClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match ConfirmClickListener.onClick: 0 holds the listener, 1 the view and
        // 2 the join point.
        Object view = state[1];
        Object joinPoint = state[2];
        SelectFavorMobileChannelServerAreaActivity$ConfirmClickListener.onClickBody((SelectFavorMobileChannelServerAreaActivity$ConfirmClickListener)state[0], (View)view, (JoinPoint)joinPoint);
        return null;
    }
}
