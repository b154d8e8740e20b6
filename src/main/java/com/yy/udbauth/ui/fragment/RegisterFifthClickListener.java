/*
 * Sends the fifth register button's clicks to the fragment's submitPassword through the click
 * filter. onClick creates a join point from the static part prepared at class load and bundles it
 * with the listener and view into a RegisterFifthClickClosure. It hands that closure to
 * ClickEventHook, and running the closure reaches onClickAction.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RegisterFifthClickListener implements View.OnClickListener {
    /**
     * Built once in the static block; onClick depends on it being present for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final RegisterFragment fragment;

    static {
        initStaticParts();
    }

    RegisterFifthClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RegisterFragment.java", RegisterFifthClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.RegisterFragment$5", "android.view.View", "v", "",
                "void"), 178);
    }

    // The click hook decides whether the click goes on to onClickAction.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // RegisterFifthClickClosure reads these three slots back by index, so their order is
        // fixed.
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new RegisterFifthClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAction(RegisterFifthClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.submitPassword(v);
    }
}
