/*
 * Selects the wechat pay channel when its button is tapped. onClick builds an AspectJ join point
 * and a WechatPayClickClosure and passes them to ClickEventHook.clickFilterHook instead of acting
 * directly. When the hook invokes the closure, performClick deselects the alipay button, selects
 * the wechat button and sets the fragment's shared payChannel to "Weixin", which later charges
 * read.
 */
package com.yy.mobile.ui.revenue;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WechatPayClickListener implements View.OnClickListener {
    final ChargeAmountFragment fragment;

    WechatPayClickListener(ChargeAmountFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shared by every instance and filled once by the static initializer, before any onClick can
     * use it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    // Static part of the AspectJ join point for onClick.
    private static void initClickJoinPoint() {
        Factory factory = new Factory("ChargeAmountFragment.java", WechatPayClickListener.class);
        clickJoinPoint = factory
                .makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.revenue.ChargeAmountFragment$2", "android.view.View", "view", "", "void"), 95);
    }

    static {
        initClickJoinPoint();
    }

    @Override
    public void onClick(View view) {

        // The click body runs through ClickEventHook, which decides whether to proceed.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook aspect = ClickEventHook.aspectOf();

        // The order matters, because WechatPayClickClosure.run casts state[0], state[1] and
        // state[2] to listener, view and join point.
        Object[] objects = {this, view, joinPoint};

        ProceedingJoinPoint proceedingJoinPoint = new WechatPayClickClosure(objects).linkClosureAndJoinPoint(69648);
        aspect.clickFilterHook(view, proceedingJoinPoint);
    }

    /**
     * Changes the fragment's buttons directly, so it needs onCreateView to have assigned aliPayBtn
     * and wechatPayBtn first.
     */
    static final void performClick(WechatPayClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.aliPayBtn.setSelected(false);
        listener.fragment.wechatPayBtn.setSelected(true);
        listener.fragment.payChannel = "Weixin";
    }
}
