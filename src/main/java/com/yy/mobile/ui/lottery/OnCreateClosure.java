/*
 * Holds the activity, its saved-state bundle and the join point so that ActivityLifeHook can run
 * LotteryActivity.onCreate_aroundBody0 through run, which ignores its params and returns null.
 */
package com.yy.mobile.ui.lottery;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = (Object[]) this.state;
        // The casts expect the state order built in LotteryActivity.onCreate: activity, then
        // bundle, then join point.
        LotteryActivity.onCreate_aroundBody0((LotteryActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
