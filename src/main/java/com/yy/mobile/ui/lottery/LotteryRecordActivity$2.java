/*
 * Reload listener for the lottery record screen, created by getLoadListener. A click builds a join
 * point and gives ClickEventHook.clickFilterHook a closure around the body. When that closure
 * runs, the body sends GmStrategyApi.queryLottery again for the outer activity's idMain.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LotteryRecordActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    /**
     * Owning activity, read only for its idMain at click time.
     */
    final LotteryRecordActivity outer;

    static {
        preClinit();
    }

    LotteryRecordActivity$2(LotteryRecordActivity lotteryRecordActivity) {
        this.outer = lotteryRecordActivity;
    }

    private static void preClinit() {
        Factory factory = new Factory("LotteryRecordActivity.java", LotteryRecordActivity$2.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.lottery.LotteryRecordActivity$2", "android.view.View", "view", "", "void"), 146);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        aspect.clickFilterHook(view, new LotteryRecordActivity$2$OnClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(LotteryRecordActivity$2 this_2, View v, JoinPoint joinPoint) {
        // idMain is read when the click happens, not when the listener is built. It is therefore
        // the value onCreateBody took from the intent, or -1 if there was no intent.
        CoreManager.getCore(GmStrategyApi.class).queryLottery(this_2.outer.idMain);
    }
}
