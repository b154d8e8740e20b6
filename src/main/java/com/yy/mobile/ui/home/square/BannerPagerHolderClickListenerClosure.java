/*
 * AspectJ around closure for a banner click. run discards its arguments and calls
 * BannerPagerHolderClickListener.handleClick with the listener, view and join point kept in state
 * slots 0 to 2, then returns null.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class BannerPagerHolderClickListenerClosure extends AroundClosure {

    public BannerPagerHolderClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        BannerPagerHolderClickListener.handleClick((BannerPagerHolderClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
