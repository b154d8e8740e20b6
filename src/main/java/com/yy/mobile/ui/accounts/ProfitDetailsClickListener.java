/*
 * Handles clicks on MyProfitFragment's profit-details entry. onClick routes each click through
 * ClickEventHook with an AspectJ join point and a ProfitDetailsClickClosure. performClick opens
 * UrlConfig.incomeUrl in a JavaScript-enabled web view, passing a title and page-title flag as
 * extras.
 */
package com.yy.mobile.ui.accounts;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.UrlConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProfitDetailsClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by every instance's onClick.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final MyProfitFragment fragment;

    static {
        initJoinPoints();
    }

    ProfitDetailsClickListener(MyProfitFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyProfitFragment.java", ProfitDetailsClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.MyProfitFragment$5", "android.view.View", "view", "", "void"), 98);
    }

    static final void performClick(ProfitDetailsClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.putExtra("yywebtitle", "收益详情");
        // true here, while ExchangeClickListener passes false. This page also uses
        // toJSSupportedWebView, not the Default variant the exchange page calls.
        intent.putExtra("usepagetitle", true);
        NavigationUtils.toJSSupportedWebView(listener.fragment.getActivity(), UrlConfig.incomeUrl, intent);
    }

    @Override
    public void onClick(View view) {
        // the click goes through ClickEventHook, which runs performClick when it lets the click pass
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, (new ProfitDetailsClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
    }
}
