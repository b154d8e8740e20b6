/*
 * Closure passed to ActivityLifeHook.onDestroyAspect. When run, it unpacks the activity and join
 * point from its two-slot state and calls onDestroyBody, which reaches the superclass onDestroy.
 */
package com.yy.mobile.ui.gamevoice.channel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectFavorMobileChannelServerAreaActivity$OnDestroyClosure extends AroundClosure {
    public SelectFavorMobileChannelServerAreaActivity$OnDestroyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectFavorMobileChannelServerAreaActivity activity = (SelectFavorMobileChannelServerAreaActivity)state[0];
        SelectFavorMobileChannelServerAreaActivity.onDestroyBody(activity, (JoinPoint)state[1]);
        return null;
    }
}
