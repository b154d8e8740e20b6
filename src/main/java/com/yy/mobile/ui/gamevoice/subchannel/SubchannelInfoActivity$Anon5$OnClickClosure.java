package com.yy.mobile.ui.gamevoice.subchannel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Runs the cancel body. state holds the listener, the view and the join point.
 */
public class SubchannelInfoActivity$Anon5$OnClickClosure extends AroundClosure {
    public SubchannelInfoActivity$Anon5$OnClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        SubchannelInfoActivity$Anon5.clickBody((SubchannelInfoActivity$Anon5) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
