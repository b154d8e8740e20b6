/*
 * Click handler for the back button on LotteryActivity's title bar. onClick builds a join point
 * and a BackClickClosure, then hands both to ClickEventHook.clickFilterHook. onClickBody, which
 * finishes the activity, is called only from that closure, so the click takes effect only when the
 * hook proceeds through it.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    final LotteryActivity activity;

    BackClickListener(LotteryActivity activity) {
        this.activity = activity;
    }

    /**
     * Built once in the static initializer below and shared by every click; each click makes its
     * own JoinPoint from it.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;

    // Static join point for onClick, passed to ClickEventHook
    static {
        Factory factory = new Factory("LotteryActivity.java", BackClickListener.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.lottery.LotteryActivity$2", "android.view.View", "view", "", "void"), 63);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);

        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // The order of this array must match the casts in BackClickClosure.run.
        Object[] state = new Object[] { this, view, joinPoint };
        aspectOf.clickFilterHook(view, new BackClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Finishes the activity held by the listener.
     */
    static final void onClickBody(BackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }
}
