/*
 * Back-button listener for the lottery history screen. Each click builds a join point from the
 * static signature and passes ClickEventHook.clickFilterHook a closure that wraps the real body.
 * onClickBody, which finishes the outer activity, is reached only when that closure is run.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LotteryHistoryActivity$1 implements View.OnClickListener {
    /**
     * Static part shared by every click's join point. It is null until preClinit runs in the
     * static initializer.
     */
    private static JoinPoint.StaticPart onClickSignature = null;
    final LotteryHistoryActivity outer;

    static {
        preClinit();
    }

    LotteryHistoryActivity$1(LotteryHistoryActivity lotteryHistoryActivity) {
        this.outer = lotteryHistoryActivity;
    }

    private static void preClinit() {
        Factory factory = new Factory("LotteryHistoryActivity.java", LotteryHistoryActivity$1.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.lottery.LotteryHistoryActivity$1", "android.view.View", "view", "", "void"), 38);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The state array order {listener, view, join point} must match the casts in
        // LotteryHistoryActivity$1$OnClickClosure.run.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        aspect.clickFilterHook(view, new LotteryHistoryActivity$1$OnClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(LotteryHistoryActivity$1 this_1, View view, JoinPoint joinPoint) {
        this_1.outer.finish();
    }
}
