/*
 * Carries the listener, view and join point into ClickEventHook. When run, it casts them back from
 * state in that order and calls IndexBadgeIndicatorClickListener.onClickAroundBody, without using
 * the run arguments.
 */
package com.yy.mobile.ui.widget.indicator.navigator.badgeindicator;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class IndexBadgeIndicatorClickClosure extends AroundClosure {

    public IndexBadgeIndicatorClickClosure(Object[] args) {
        super(args);
    }

    // state holds the listener, the clicked view and the join point
    @Override
    public Object run(Object[] args){
        Object[] state=this.state;

        IndexBadgeIndicatorClickListener.onClickAroundBody((IndexBadgeIndicatorClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
