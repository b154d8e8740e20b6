/*
 * Click listener for the violation-query row. onClick passes the view and a
 * SafeCenterActivity$6$AjcClosure1 to ClickEventHook instead of acting directly. When the closure
 * runs, the body delegates to the activity's navViolationQuery, which builds and opens the URL.
 * The join-point descriptor is created once when the class loads.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SafeCenterActivity$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final SafeCenterActivity activity;

    static {
        initJoinPoints();
    }

    SafeCenterActivity$6(SafeCenterActivity safeCenterActivity) {
        this.activity = safeCenterActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SafeCenterActivity.java", SafeCenterActivity$6.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.SafeCenterActivity$6", "android.view.View", "view", "", "void"), 238);
    }

    static final void onClick_aroundBody0(SafeCenterActivity$6 listener, View view, JoinPoint joinPoint) {
        // All URL checks and credential handling live in navViolationQuery; this listener only
        // forwards the click.
        listener.activity.navViolationQuery();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, view, joinPoint};
        hook.clickFilterHook(view, new SafeCenterActivity$6$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
