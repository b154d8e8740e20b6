/*
 * Around closure for more item clicks: run ignores its args and unpacks the listener, the clicked
 * view and the join point from the state array, in the order onClick stored them. It passes them
 * to the listener's handleClick and returns null.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ChannelToolBarMoreItemClickClosure extends AroundClosure {
    public ChannelToolBarMoreItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        ChannelToolBarMoreItemClickListener _this = (ChannelToolBarMoreItemClickListener) state[0];
         View view = (View) state[1];
         JoinPoint joinPoint = (JoinPoint) state[2];
        ChannelToolBarMoreItemClickListener.handleClick(_this,view,joinPoint);
        return null;
    }
}
