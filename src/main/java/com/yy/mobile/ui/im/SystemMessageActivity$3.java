/*
 * Click listener for the tips close view that sends each click through ClickEventHook. onClick
 * builds a join point from the signature prepared once in the static block and wraps the real body
 * in SystemMessageActivity$3$AjcClosure1. When the hook runs that closure, onClick_aroundBody0
 * hides the activity's tips layout.
 */
package com.yy.mobile.ui.im;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SystemMessageActivity$3
implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    final SystemMessageActivity activity;

    static {
        SystemMessageActivity$3.initSignatures();
    }

    SystemMessageActivity$3(SystemMessageActivity systemMessageActivity) {
        this.activity = systemMessageActivity;
    }

    private static void initSignatures() {
        Factory joinPointFactory = new Factory("SystemMessageActivity.java", SystemMessageActivity$3.class);
        onClickSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.SystemMessageActivity$3", "android.view.View", "v", "", "void"), 146);
    }

    static final void onClick_aroundBody0(SystemMessageActivity$3 listener, View view, JoinPoint joinPoint) {
        // Guards against a layout in which findViewById found no tips view.
        if (listener.activity.tipsLayout != null) {
            listener.activity.tipsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        // The state array order (listener, view, join point) must match the casts in the closure's
        // run.
        clickEventHook.clickFilterHook(view, new SystemMessageActivity$3$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
