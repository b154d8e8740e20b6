/*
 * Click listener for the search button. It does not act directly: each click goes through
 * ClickEventHook as AspectJ around advice. onClick packs itself, the clicked view and a fresh join
 * point into a LogActivity$3$AjcClosure1. When the hook proceeds, that closure calls
 * onClick_aroundBody0, which starts the activity's search.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class LogActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    final LogActivity activity;

    LogActivity$3(LogActivity activity) {
        this.activity = activity;
    }

    static {
        // The static join-point data is built once, when the class loads, and every click shares
        // it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LogActivity.java", LogActivity$3.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.yy.mobile.ui.setting.LogActivity$3", "android.view.View", "view", "", "void"),
                159);
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(onClickSignature, this, this, view);
        Object[] state = new Object[]{this, view, jp};
        ClickEventHook.aspectOf().clickFilterHook(view, new LogActivity$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real click body. Only the closure calls it, and only when the hook lets the
     * click through.
     */
    static final void onClick_aroundBody0(LogActivity$3 this_LogActivity_3, View view, JoinPoint jp) {
        this_LogActivity_3.activity.search();
    }
}
