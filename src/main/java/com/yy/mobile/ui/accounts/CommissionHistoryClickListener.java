/*
 * Handles clicks on MyProfitFragment's commission-history entry. onClick wraps each click in an
 * AspectJ join point and a CommissionHistoryClickClosure and hands both to ClickEventHook.
 * performClick holds the real action: opening the commission history screen from the fragment's
 * activity. The static part that every join point needs is built once, when the class loads.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommissionHistoryClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer before any instance exists, and shared by every instance's
     * onClick.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final MyProfitFragment fragment;

    static {
        initJoinPoints();
    }

    CommissionHistoryClickListener(MyProfitFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyProfitFragment.java", CommissionHistoryClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.MyProfitFragment$4", "android.view.View", "view", "", "void"), 90);
    }

    static final void performClick(CommissionHistoryClickListener listener, View view, JoinPoint joinPoint) {
        // Only the listener's fragment decides the target; the activity it returns is what the
        // navigation helper receives.
        NavigationUtils.toCommissionHistory(listener.fragment.getActivity());
    }

    @Override
    public void onClick(View view) {
        // the click goes through ClickEventHook, which runs performClick when it lets the click pass
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        // The array order, listener then view then join point, is what
        // CommissionHistoryClickClosure.run unpacks, so both must change together.
        ClickEventHook.aspectOf().clickFilterHook(view, (new CommissionHistoryClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
    }
}
