/*
 * Selects the alipay pay channel when its button is tapped. onClick does not change anything
 * itself: it builds an AspectJ join point and an AliPayClickClosure and hands them to
 * ClickEventHook.clickFilterHook. When the hook invokes the closure, performClick selects the
 * alipay button, deselects the wechat button and sets the fragment's shared payChannel to "Zfb",
 * which PayClickListener later reads.
 */
package com.yy.mobile.ui.revenue;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AliPayClickListener implements View.OnClickListener {
    final ChargeAmountFragment fragment;

    AliPayClickListener(ChargeAmountFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shared by every instance and filled once by the static initializer, so it is set before any
     * onClick can use it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    // Static part of the AspectJ join point for onClick.
    private static void initClickJoinPoint() {
        Factory factory = new Factory("ChargeAmountFragment.java", AliPayClickListener.class);
        clickJoinPoint = factory
                .makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.revenue.ChargeAmountFragment$1", "android.view.View", "view", "", "void"), 87);
    }

    static {
        initClickJoinPoint();
    }

    @Override
    public void onClick(View view) {

        // The click body runs through ClickEventHook, which decides whether to proceed.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook aspect = ClickEventHook.aspectOf();

        // The order matters, because AliPayClickClosure.run casts state[0], state[1] and state[2]
        // to listener, view and join point.
        Object[] objects = {this, view, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new AliPayClickClosure(objects).linkClosureAndJoinPoint(69648);
        aspect.clickFilterHook(view, proceedingJoinPoint);
    }

    /**
     * Touches the fragment's buttons directly, so it needs onCreateView to have already assigned
     * aliPayBtn and wechatPayBtn.
     */
    static final void performClick(AliPayClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.aliPayBtn.setSelected(true);
        listener.fragment.wechatPayBtn.setSelected(false);
        listener.fragment.payChannel = "Zfb";
    }
}
