/*
 * Carries one onCreate call into ActivityLifeHook: state holds the activity, its Bundle and the
 * JoinPoint, and run hands them to onCreateBody.
 */
package com.yy.mobile.ui.gamevoice.subchannel;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SubchannelInfoActivity$OnCreateClosure extends AroundClosure {
    public SubchannelInfoActivity$OnCreateClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        SubchannelInfoActivity.onCreateBody((SubchannelInfoActivity) this.state[0], (Bundle) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
