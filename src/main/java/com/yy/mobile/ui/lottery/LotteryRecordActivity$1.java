/*
 * Close-image listener for the lottery record screen. Each click builds a join point, then passes
 * ClickEventHook.clickFilterHook a closure that wraps the real body. onClickBody, which finishes
 * the outer activity, runs only through that closure.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LotteryRecordActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    /**
     * Activity that the click body finishes. It is set once, in the constructor, by initView.
     */
    final LotteryRecordActivity outer;

    static {
        preClinit();
    }

    LotteryRecordActivity$1(LotteryRecordActivity lotteryRecordActivity) {
        this.outer = lotteryRecordActivity;
    }

    private static void preClinit() {
        Factory factory = new Factory("LotteryRecordActivity.java", LotteryRecordActivity$1.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.lottery.LotteryRecordActivity$1", "android.view.View", "v", "", "void"), 67);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The array order {listener, view, join point} must match the casts in
        // LotteryRecordActivity$1$OnClickClosure.run.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        aspect.clickFilterHook(view, new LotteryRecordActivity$1$OnClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(LotteryRecordActivity$1 this_1, View view, JoinPoint joinPoint) {
        this_1.outer.finish();
    }
}
