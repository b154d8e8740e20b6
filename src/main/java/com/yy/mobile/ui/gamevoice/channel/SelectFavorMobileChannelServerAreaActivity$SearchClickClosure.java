/*
 * Runs the search bar's click body once ClickEventHook lets the click through. It unpacks the
 * listener, view and join point from the state array built in SearchClickListener.onClick.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectFavorMobileChannelServerAreaActivity$SearchClickClosure extends AroundClosure {
    public SelectFavorMobileChannelServerAreaActivity$SearchClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match SearchClickListener.onClick: 0 holds the listener, 1 the view and
        // 2 the join point.
        Object view = state[1];
        Object joinPoint = state[2];
        SelectFavorMobileChannelServerAreaActivity$SearchClickListener.onClickBody((SelectFavorMobileChannelServerAreaActivity$SearchClickListener)state[0], (View)view, (JoinPoint)joinPoint);
        return null;
    }
}
