/*
 * Click listener returned by HistoryLotteryFragment.getLoadListener. onClick wraps the click in a
 * join point and a LoadClickClosure for ClickEventHook.clickFilterHook. Only when the hook
 * proceeds does onClickBody restart the fragment's list from the first page, and only if the
 * network check passes.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoadClickListener implements View.OnClickListener {
    final HistoryLotteryFragment fragment;

    LoadClickListener(HistoryLotteryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Created once in the static initializer below and reused for every click's JoinPoint.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;

    // Static join point for onClick, passed to ClickEventHook
    static {
        Factory factory = new Factory("HistoryLotteryFragment.java", LoadClickListener.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.lottery.HistoryLotteryFragment$4", "android.view.View", "view", "", "void"), 203);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);

        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // The order of this array must match the casts in LoadClickClosure.run.
        Object[] state = new Object[] { this, view, joinPoint };
        aspectOf.clickFilterHook(view, new LoadClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(LoadClickListener listener, View v, JoinPoint joinPoint) {
        // Setting curPage to 1 and clearing isLastPage before requestData makes the reply replace
        // the adapter data and reopens scroll paging.
        if (listener.fragment.checkNetToast()) {
            listener.fragment.curPage = 1;
            listener.fragment.isLastPage = false;
            listener.fragment.requestData();
        }
    }
}
