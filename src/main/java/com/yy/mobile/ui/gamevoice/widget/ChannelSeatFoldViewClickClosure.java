/*
 * Around closure for ChannelSeatFoldView clicks. When the click hook runs it, it takes the view,
 * the clicked view and the join point from the state array by index and calls handleOnClick. It
 * ignores its parameters and returns null.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * ChannelSeatFoldView.onClick 的 around 闭包，执行原始点击逻辑
 */
public class ChannelSeatFoldViewClickClosure extends AroundClosure {

    public ChannelSeatFoldViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramsObj) {
        ChannelSeatFoldView.handleOnClick((ChannelSeatFoldView)this.state[0],
                (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
