/*
 * Around closure for tool bar clicks: run ignores its args and reads the tool bar, the clicked
 * view and the join point from the state array, in the order onClick stored them. It calls
 * handleClick and returns null.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ChannelToolBarClickClosure extends AroundClosure {
    public ChannelToolBarClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        ChannelToolBar toolBar = (ChannelToolBar) state[0];
         View view = (View) state[1];
         JoinPoint joinPoint = (JoinPoint) state[2];
        ChannelToolBar.handleClick(toolBar,view,joinPoint);
        return null;
    }
}
