/*
 * Click handler for the "历史抽奖" text on LotteryActivity's title bar. onClick builds a join point
 * and a HistoryClickClosure and passes them to ClickEventHook.clickFilterHook. onClickBody, which
 * opens LotteryHistoryActivity, is reached only when the hook proceeds through that closure.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HistoryClickListener implements View.OnClickListener {
    final LotteryActivity activity;

    HistoryClickListener(LotteryActivity activity) {
        this.activity = activity;
    }

    /**
     * Set once in the static initializer and shared by all clicks; each click wraps it in a fresh
     * JoinPoint.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;

    // Static join point for onClick, passed to ClickEventHook
    static {
        Factory factory = new Factory("LotteryActivity.java", HistoryClickListener.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.lottery.LotteryActivity$1", "android.view.View", "view", "", "void"), 55);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);

        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // The order of this array must match the casts in HistoryClickClosure.run.
        Object[] state = new Object[] { this, view, joinPoint };
        aspectOf.clickFilterHook(view, new HistoryClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Passes the owning activity to LotteryHistoryActivity.launch.
     */
    static final void onClickBody(HistoryClickListener listener, View v, JoinPoint joinPoint) {
        LotteryHistoryActivity.launch(listener.activity);
    }
}
