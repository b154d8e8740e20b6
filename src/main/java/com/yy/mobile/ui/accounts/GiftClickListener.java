/*
 * Handles clicks on MyProfitFragment's gift entry. onClick sends each click through ClickEventHook
 * with an AspectJ join point and a GiftClickClosure. performClick opens the received-gifts
 * activity from the fragment's activity.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GiftClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by all instances, so makeJP in onClick
     * always has it.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final MyProfitFragment fragment;

    static {
        initJoinPoints();
    }

    GiftClickListener(MyProfitFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyProfitFragment.java", GiftClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.MyProfitFragment$1", "android.view.View", "v", "", "void"), 61);
    }

    static final void performClick(GiftClickListener listener, View view, JoinPoint joinPoint) {
        // Only the fragment held by the listener is read; the view and join point passed in do not
        // change the destination.
        NavigationUtils.toMyReceiveGiftActivity(listener.fragment.getActivity());
    }

    @Override
    public void onClick(View view) {
        // the click goes through ClickEventHook, which runs performClick when it lets the click pass
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, (new GiftClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
    }
}
