/*
 * Carries the listener, the clicked view and the join point into ClickEventHook. When run, it
 * unpacks them in that fixed order and calls BadgeIndicatorClickListener.onClickAroundBody,
 * ignoring the args passed to run.
 */
package com.yy.mobile.ui.widget.indicator.navigator.badgeindicator;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class BadgeIndicatorClickClosure extends AroundClosure {

    public BadgeIndicatorClickClosure(Object[] args) {
        super(args);
    }

    // state holds the listener, the clicked view and the join point
    @Override
    public Object run(Object[] args){
        Object[] state=this.state;

        BadgeIndicatorClickListener.onClickAroundBody((BadgeIndicatorClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
