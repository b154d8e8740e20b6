/*
 * AspectJ around-closure whose run ignores its arguments, passes the captured listener, view and
 * join point to MobileTokenClickListener.handleTokenClick, and returns null.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

// 切面环绕闭包：转调被织入的原方法体
public class AspectCallInvoker extends AroundClosure {
    public AspectCallInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MobileTokenClickListener.handleTokenClick((MobileTokenClickListener) state[0],  (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
