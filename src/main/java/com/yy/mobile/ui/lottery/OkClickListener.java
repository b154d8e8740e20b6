/*
 * Handles the OK button click of PlatformDiamondLotteryFragment through an AspectJ around hook.
 * onClick builds a JoinPoint from the static part prepared once at class load, packs the listener,
 * view and join point into an OkClickClosure, and hands that closure to
 * ClickEventHook.clickFilterHook. The real click body, onClickBody, is reached only through that
 * closure's run.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OkClickListener implements View.OnClickListener {

    final PlatformDiamondLotteryFragment fragment;
    OkClickListener(PlatformDiamondLotteryFragment scrollable) {
        fragment = scrollable;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint()
    {
        Factory factory;
        // Built once in the static initializer; every click reuses this static part and only
        // creates a fresh per-call JoinPoint.
        clickJoinPoint = (factory = new Factory("PlatformDiamondLotteryFragment.java", OkClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.lottery.PlatformDiamondLotteryFragment$2", "android.view.View", "view", "", "void"), 102);
    }

    static final void onClickBody(OkClickListener okClickListener, View paramView, JoinPoint joinPoint)
    {
        // With no option selected, no dialog opens; otherwise the selected option's total amount
        // is passed to showStartDialog.
        if(okClickListener.fragment.mSelectedInfo == null){
            MLog.warn("PlatformDiamondFragment","showStartDialog error...not select diamond");
            return;
        }
        long totalAmountNum = okClickListener.fragment.mSelectedInfo.totalAmountNum;
        okClickListener.fragment.showStartDialog(totalAmountNum);
    }

    @Override
    public void onClick(View view) {

        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        OkClickClosure closure = new OkClickClosure(new Object[]{this, view, joinPoint});
        hook.clickFilterHook(view, closure.linkClosureAndJoinPoint(69648));
    }
}
