/*
 * Click listener for the title bar's back button. Each click is routed through ClickEventHook as
 * AspectJ around advice. onClick packs itself, the view and a fresh join point into a
 * LogActivity$7$AjcClosure1. When the hook proceeds, the closure calls onClick_aroundBody0, which
 * finishes the activity.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class LogActivity$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    final LogActivity activity;

    LogActivity$7(LogActivity activity) {
        this.activity = activity;
    }

    static {
        // The static join-point data is built once, when the class loads, and every click shares
        // it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LogActivity.java", LogActivity$7.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.yy.mobile.ui.setting.LogActivity$7", "android.view.View", "v", "", "void"),
                206);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(onClickSignature, this, this, v);
        Object[] state = new Object[]{this, v, jp};
        ClickEventHook.aspectOf().clickFilterHook(v, new LogActivity$7$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real click body. Only the closure calls it, and only when the hook lets the
     * click through.
     */
    static final void onClick_aroundBody0(LogActivity$7 this_LogActivity_7, View view, JoinPoint jp) {
        this_LogActivity_7.activity.finish();
    }
}
