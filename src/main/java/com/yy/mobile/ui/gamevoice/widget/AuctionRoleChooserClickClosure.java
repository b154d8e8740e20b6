/*
 * Holds the chooser, the tapped view and the join point in its state array and, when run, passes
 * them in that order to AuctionRoleChooser.handleClick and returns null.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuctionRoleChooserClickClosure extends AroundClosure {
    public AuctionRoleChooserClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        Object[] state = this.state;
        AuctionRoleChooser.handleClick((AuctionRoleChooser) state[0],(View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
