/*
 * Handles taps on the publish screen's back button by routing each click through ClickEventHook
 * instead of acting directly. onClick builds a join point and packs itself, the view and that join
 * point into a closure, then hands the closure to clickFilterHook. The activity is finished only
 * when the hook runs the closure, which calls onClick_aroundBody0.
 */
package com.yy.mobile.ui.moment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublishMomentActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final PublishMomentActivity activity;

    static {
        // Runs once at class load, so the static join point part exists before any onClick reads
        // it.
        initJoinPoints();
    }

    PublishMomentActivity$1(PublishMomentActivity publishMomentActivity) {
        this.activity = publishMomentActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublishMomentActivity.java", PublishMomentActivity$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.moment.PublishMomentActivity$1", "android.view.View", "view", "", "void"), 61);
    }

    static final void onClick_aroundBody0(PublishMomentActivity$1 listener, View view, JoinPoint joinPoint) {
        // Closes the activity that created this listener.
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickEventHook clickEventHookAspect = ClickEventHook.aspectOf();
        clickEventHookAspect.clickFilterHook(view, new PublishMomentActivity$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
