package com.yy.mobile.ui.im;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import f.a.a.b.c_2;

import org.aspectj.lang.JoinPoint;

/**
 * Back button handler. Every click goes through the click-filter hook before the activity
 * finishes.
 */
class SystemMessageActivity$1
implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    final SystemMessageActivity activity;

    static {
        SystemMessageActivity$1.initSignatures();
    }

    SystemMessageActivity$1(SystemMessageActivity systemMessageActivity) {
        this.activity = systemMessageActivity;
    }

    private static void initSignatures() {
        c_2 joinPointFactory = new c_2("SystemMessageActivity.java", SystemMessageActivity$1.class);
        // The signature describes this onClick, so the click hook reads the right method.
        onClickSignature = joinPointFactory.a("method-execution", joinPointFactory.a("1", "onClick", "com.yy.mobile.ui.im.SystemMessageActivity$1", "android.view.View", "v", "", "void"), 75);
    }

    /**
     * Real click body. It runs only if the click hook lets the click through.
     */
    static final void onClick_aroundBody0(SystemMessageActivity$1 listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        // The join point is built for every click, even one the hook goes on to filter out.
        JoinPoint joinPoint = c_2.a(onClickSignature, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        clickEventHook.clickFilterHook(view, new SystemMessageActivity$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
