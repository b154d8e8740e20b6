/*
 * Lets the click aspect run the wait-time row handler: run unpacks the saved listener, View and
 * JoinPoint and calls clickBody.
 */
package com.yy.mobile.ui.gamevoice.subchannel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SubchannelInfoActivity$12$OnClickClosure extends AroundClosure {
    public SubchannelInfoActivity$12$OnClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        // Indices follow the array order built in onClick.
        SubchannelInfoActivity$12.clickBody((SubchannelInfoActivity$12) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
