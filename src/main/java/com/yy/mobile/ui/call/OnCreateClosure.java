/*
 * Holds the activity, the saved-state bundle and the join point, so that when ActivityLifeHook
 * proceeds, run calls CallRoomBgActivity.onCreateAroundBody.
 */
package com.yy.mobile.ui.call;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CallRoomBgActivity.onCreateAroundBody((CallRoomBgActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
