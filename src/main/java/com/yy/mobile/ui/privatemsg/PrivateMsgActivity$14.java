/*
 * Back-button listener for the title bar, installed by initTitleBar. Clicks go through
 * ClickEventHook.clickFilterHook with a closure carrying the listener, view and join point. The
 * body hides the keyboard and finishes the activity, and it runs only if the hook proceeds.
 */
package com.yy.mobile.ui.privatemsg;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class PrivateMsgActivity$14 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature;
    final PrivateMsgActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivateMsgActivity.java", PrivateMsgActivity$14.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.privatemsg.PrivateMsgActivity$14", "android.view.View", "v", "", "void"), 642);
    }

    PrivateMsgActivity$14(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // onClickSignature must exist before the first click, and the class static block ensures
        // that.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, view, joinPoint};
        hook.clickFilterHook(view, new PrivateMsgActivity$14$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(PrivateMsgActivity$14 listener, View view, JoinPoint joinPoint) {
        listener.activity.hideIME();
        listener.activity.finish();
    }
}
