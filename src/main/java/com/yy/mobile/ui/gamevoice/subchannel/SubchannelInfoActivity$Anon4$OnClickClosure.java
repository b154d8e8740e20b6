package com.yy.mobile.ui.gamevoice.subchannel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Runs the name-and-password confirm body. state holds the listener, the view and the join point.
 */
public class SubchannelInfoActivity$Anon4$OnClickClosure extends AroundClosure {
    public SubchannelInfoActivity$Anon4$OnClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        SubchannelInfoActivity$Anon4.clickBody((SubchannelInfoActivity$Anon4) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
