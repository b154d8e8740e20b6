/*
 * Closure passed to ActivityLifeHook.onCreateAspect. When run, it unpacks the activity, the
 * saved-state bundle and the join point, then calls onCreateBody, which does the screen's real
 * setup.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectFavorMobileChannelServerAreaActivity$OnCreateClosure extends AroundClosure {
    public SelectFavorMobileChannelServerAreaActivity$OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectFavorMobileChannelServerAreaActivity activity = (SelectFavorMobileChannelServerAreaActivity)state[0];
        Object bundle = state[1];
        // Returns null because the wrapped onCreate is void.
        SelectFavorMobileChannelServerAreaActivity.onCreateBody(activity, (Bundle)bundle, (JoinPoint)state[2]);
        return null;
    }
}
