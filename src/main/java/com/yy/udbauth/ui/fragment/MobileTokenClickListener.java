/*
 * Handles taps on the dynamic-token submit button. onClick packs the listener, the view and a
 * per-click join point into an array, wraps it in an AspectCallInvoker closure, and gives it to
 * the shared ClickEventHook. handleTokenClick takes those same three values. It reads the trimmed
 * token from the fragment's input and shows a toast and stops when the token is empty. Otherwise
 * it passes the token and the next-verify strategy to the parent fragment, if that parent
 * implements TokenSubmitListener.
 */
package com.yy.udbauth.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.yy.android.udbauth_ui.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.udbauth.ui.tools.TokenSubmitListener;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 提交动态令牌按钮的事件处理。
 */
class MobileTokenClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer, before any click; onClick passes it to Factory.a for
     * every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MobileVerifyFragment fragment;

    static {
        initJoinPoints();
    }

    MobileTokenClickListener(MobileVerifyFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("MobileVerifyFragment.java", MobileTokenClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.MobileVerifyFragment$2", "android.view.View", "v", "",
                "void"), 114);
    }

    // 点击先交给 ClickEventHook 过滤，再执行实际处理
    @Override
    public void onClick(View v) {
        // Each click gets a new join point built from the shared static part, with this as both
        // the executing and the target object and v as the only argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order this, v, joinPoint matches the parameter order of handleTokenClick.
        Object[] args = {this, v, joinPoint};
        hook.clickFilterHook(v, new AspectCallInvoker(args).linkClosureAndJoinPoint(69648));
    }

    static final void handleTokenClick(MobileTokenClickListener listener, View v, JoinPoint joinPoint) {
        String newPwd = listener.fragment.tokenInput.getText().toString().trim();
        // Input made only of spaces trims to nothing, so it is rejected here as well.
        if (TextUtils.isEmpty(newPwd)) {
            listener.fragment.showToast(R.string.ua_empty_mobile_token);
            return;
        }

        // If there is no parent, or the parent does not implement TokenSubmitListener, a valid
        // token is silently dropped.
        if (listener.fragment.getParentFragment() instanceof TokenSubmitListener) {
            TokenSubmitListener submitListener = (TokenSubmitListener) listener.fragment.getParentFragment();
            submitListener.onTokenSubmit(newPwd, listener.fragment.nextVerify.strategy);
        }
    }
}
