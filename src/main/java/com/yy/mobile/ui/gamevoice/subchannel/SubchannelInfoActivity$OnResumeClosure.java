/*
 * Carries one onResume call into ActivityLifeHook: state holds the activity and the JoinPoint, and
 * run passes them to onResumeBody.
 */
package com.yy.mobile.ui.gamevoice.subchannel;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SubchannelInfoActivity$OnResumeClosure extends AroundClosure {
    public SubchannelInfoActivity$OnResumeClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        SubchannelInfoActivity.onResumeBody((SubchannelInfoActivity) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
