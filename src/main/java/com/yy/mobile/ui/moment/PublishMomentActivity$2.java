/*
 * Handles taps on the publish button through ClickEventHook. onClick packs itself, the clicked
 * view and a fresh join point into a closure and passes the closure to clickFilterHook. Running
 * that closure is the only path from onClick to onClick_aroundBody0.
 */
package com.yy.mobile.ui.moment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublishMomentActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final PublishMomentActivity activity;

    static {
        // Must finish before the first click, because onClick builds every join point from
        // onClickJoinPoint.
        initJoinPoints();
    }

    PublishMomentActivity$2(PublishMomentActivity publishMomentActivity) {
        this.activity = publishMomentActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublishMomentActivity.java", PublishMomentActivity$2.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.moment.PublishMomentActivity$2", "android.view.View", "view", "", "void"), 68);
    }

    static final void onClick_aroundBody0(PublishMomentActivity$2 listener, View view, JoinPoint joinPoint) {
    }

    @Override
    public void onClick(View view) {
        // Each click gets a new join point with this listener as target and the clicked view as
        // its argument.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickEventHook clickEventHookAspect = ClickEventHook.aspectOf();
        clickEventHookAspect.clickFilterHook(view, new PublishMomentActivity$2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
