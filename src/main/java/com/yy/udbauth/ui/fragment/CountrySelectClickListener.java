/*
 * Routes a country-selection click through the AspectJ click hook before the country selection
 * screen opens. onClick packs this listener, the view and a runtime join point into a
 * SmsLoginWrapClickClosure and passes it to ClickEventHook.clickFilterHook, so openCountrySelect
 * runs only when that closure's run method is invoked.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击事件处理
 */
class CountrySelectClickListener implements View.OnClickListener {

    final SmsLoginWrapFragment fragment;
    /**
     * 方法切入点信息
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        // The static part is built once, when the class loads, and shared by every listener
        // instance; each click only adds its own listener and view to it.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("SmsLoginWrapFragment.java", CountrySelectClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.SmsLoginWrapFragment$2", "android.view.View", "v", "", "void"), 132);
    }

    CountrySelectClickListener(SmsLoginWrapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // Slot order (0 listener, 1 view, 2 join point) must match the casts in
        // SmsLoginWrapClickClosure.run.
        Object[] objs = new Object[3];
        objs[0] = this;
        objs[1] = view;
        objs[2] = jp;
        ProceedingJoinPoint closure = new SmsLoginWrapClickClosure(objs).linkClosureAndJoinPoint(69648);
        hook.clickFilterHook(view, closure);
    }

    static final void openCountrySelect(CountrySelectClickListener listener, View view, JoinPoint jp) {
        // Only the listener's fragment is used here; the view and join point are passed along but
        // not read.
        listener.fragment.startFragmentForResult(CountrySelectFragment.class, 12345, null);
    }

}
