/*
 * Click listener that does not run its body directly: each click builds a join point from a static
 * part made once when the class loads, wraps listener, view and join point in an OnClickClosure
 * and passes it to ClickEventHook.clickFilterHook, which decides whether the body runs.
 */
package com.yy.mobile.ui.widget.ripple;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RippleClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("RippleLinearLayout.java", RippleClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.ripple.RippleLinearLayout$1", "android.view.View", "view",
                "", "void"), 57);
    }

    //点击经由ClickEventHook过滤后再执行点击体
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, view, joinPoint};
        // The closure's state array must stay ordered listener, view, join point, because
        // OnClickClosure.run casts by index.
        hook.clickFilterHook(view, new OnClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    //点击体为空，仅用于触发水波纹
    static final void onClickAroundBody(RippleClickListener listener, View view, JoinPoint joinPoint) {

    }
}
