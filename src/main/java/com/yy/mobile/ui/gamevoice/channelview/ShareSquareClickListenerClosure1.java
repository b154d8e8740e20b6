/*
 * Closure passed to ClickEventHook for the square button; run ignores its argument and unpacks the
 * state array from ShareSquareClickListener.onClick to run the click body.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ShareSquareClickListenerClosure1 extends AroundClosure{
    public ShareSquareClickListenerClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareSquareClickListener.onClick_aroundBody0((ShareSquareClickListener)state[0],(android.view.View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
