/*
 * Around closure for JumpVideoPlayerClickListener: run takes listener, view and join point from
 * the constructor state, calls jumpVideoPlayer and returns null.
 */
package com.test;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 处理点击事件的拦截
 */
public class JumpVideoPlayerClickClosure extends AroundClosure {

    public JumpVideoPlayerClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        JumpVideoPlayerClickListener.jumpVideoPlayer((JumpVideoPlayerClickListener) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
