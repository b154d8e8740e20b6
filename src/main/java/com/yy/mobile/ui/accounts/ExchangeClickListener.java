/*
 * Handles clicks on MyProfitFragment's exchange button. onClick routes each click through
 * ClickEventHook with an AspectJ join point and an ExchangeClickClosure. performClick opens
 * UrlConfig.exchangeUrl in a JavaScript-enabled web view, passing a fixed title and a page-title
 * flag as Intent extras.
 */
package com.yy.mobile.ui.accounts;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.UrlConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExchangeClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final MyProfitFragment fragment;

    static {
        initJoinPoints();
    }

    ExchangeClickListener(MyProfitFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyProfitFragment.java", ExchangeClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.MyProfitFragment$3", "android.view.View", "v", "", "void"), 74);
    }

    static final void performClick(ExchangeClickListener listener, View view, JoinPoint joinPoint) {
        // This Intent is not started here; it only carries extras that the web view helper
        // receives along with the URL.
        Intent intent = new Intent();
        intent.putExtra("yywebtitle", "黑钻兑换钻石");
        // Passed as false here, while ProfitDetailsClickListener passes true. The two pages
        // otherwise differ only in title, URL and helper variant.
        intent.putExtra("usepagetitle", false);
        NavigationUtils.toJSSupportedWebViewDefault(listener.fragment.getActivity(), UrlConfig.exchangeUrl, intent);
    }

    @Override
    public void onClick(View view) {
        // the click goes through ClickEventHook, which runs performClick when it lets the click pass
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, (new ExchangeClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
    }
}
