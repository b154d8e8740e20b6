/*
 * Closure passed to ClickEventHook for a grid click; run ignores its argument and unpacks the
 * state array built in ShareItemClickListener.onClick to run the click body.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ShareItemClickListenerClosure1 extends AroundClosure {
    public ShareItemClickListenerClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareItemClickListener.onClick_aroundBody0((ShareItemClickListener)state[0],(android.view.View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
