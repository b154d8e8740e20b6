/*
 * Handles clicks on MyProfitFragment's withdraw button. onClick builds an AspectJ join point and a
 * DepositClickClosure and passes them to ClickEventHook. performClick starts the withdrawal flow
 * by calling the fragment's deposit method.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DepositClickListener implements View.OnClickListener {
    /**
     * Assigned once in the static initializer, so it is ready before the first onClick calls
     * makeJP.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final MyProfitFragment fragment;

    static {
        initJoinPoints();
    }

    DepositClickListener(MyProfitFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyProfitFragment.java", DepositClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.MyProfitFragment$2", "android.view.View", "view", "", "void"), 68);
    }

    static final void performClick(DepositClickListener listener, View view, JoinPoint joinPoint) {
        // deposit only subscribes to an asynchronous status check, so this returns before any
        // navigation or dialog happens.
        listener.fragment.deposit();
    }

    @Override
    public void onClick(View view) {
        // the click goes through ClickEventHook, which runs performClick when it lets the click pass
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        // Same array order as DepositClickClosure.run expects: listener, view, join point.
        ClickEventHook.aspectOf().clickFilterHook(view, (new DepositClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
    }
}
