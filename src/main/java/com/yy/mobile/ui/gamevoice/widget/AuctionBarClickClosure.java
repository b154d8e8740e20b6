/*
 * Holds the bar, the tapped view and the join point in its state array and, when run, passes them
 * in that order to AuctionBar.handleClick and returns null.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuctionBarClickClosure extends AroundClosure {
    public AuctionBarClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        Object[] state = this.state;
        AuctionBar.handleClick((AuctionBar) state[0],(View) state[1],
               (JoinPoint) state[2]);
        return null;
    }
}
