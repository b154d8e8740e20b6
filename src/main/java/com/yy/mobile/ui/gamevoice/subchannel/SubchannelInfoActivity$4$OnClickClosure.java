package com.yy.mobile.ui.gamevoice.subchannel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Runs the name-and-password confirm body. state holds the listener, the view and the join point.
 */
public class SubchannelInfoActivity$4$OnClickClosure extends AroundClosure {
    public SubchannelInfoActivity$4$OnClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        SubchannelInfoActivity$4.clickBody((SubchannelInfoActivity$4) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
