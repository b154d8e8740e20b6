package com.yy.mobile.ui.im;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Back button handler. Every click goes through the click-filter hook before the activity
 * finishes.
 */
class SystemMessageActivity$Anon1
implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    final SystemMessageActivity activity;

    static {
        SystemMessageActivity$Anon1.initSignatures();
    }

    SystemMessageActivity$Anon1(SystemMessageActivity systemMessageActivity) {
        this.activity = systemMessageActivity;
    }

    private static void initSignatures() {
        Factory joinPointFactory = new Factory("SystemMessageActivity.java", SystemMessageActivity$Anon1.class);
        // The signature describes this onClick, so the click hook reads the right method.
        onClickSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.SystemMessageActivity$Anon1", "android.view.View", "v", "", "void"), 75);
    }

    /**
     * Real click body. It runs only if the click hook lets the click through.
     */
    static final void onClick_aroundBody0(SystemMessageActivity$Anon1 listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        // The join point is built for every click, even one the hook goes on to filter out.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        clickEventHook.clickFilterHook(view, new SystemMessageActivity$Anon1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
