/*
 * Click listener for the account lift-ban row. onClick does not run the click body itself: it
 * builds a method-execution join point from a descriptor created once when the class loads. It
 * then hands ClickEventHook the view and a closure holding the listener, the view and the join
 * point. That order must match the casts in SafeCenterActivity$10$AjcClosure1.run.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SafeCenterActivity$10 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final SafeCenterActivity activity;

    static {
        initJoinPoints();
    }

    SafeCenterActivity$10(SafeCenterActivity safeCenterActivity) {
        this.activity = safeCenterActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SafeCenterActivity.java", SafeCenterActivity$10.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.SafeCenterActivity$10", "android.view.View", "view", "", "void"), 342);
    }

    static final void onClick_aroundBody0(SafeCenterActivity$10 listener, View view, JoinPoint joinPoint) {
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, view, joinPoint};
        // The body is reached only through the closure, so it runs only if the hook's
        // clickFilterHook runs it.
        hook.clickFilterHook(view, new SafeCenterActivity$10$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
