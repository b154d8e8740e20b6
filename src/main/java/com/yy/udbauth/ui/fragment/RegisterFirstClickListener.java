/*
 * Sends the first register button's clicks to the fragment's sendSmsCode through the click filter.
 * onClick builds a join point from the class-load static part and packs it with the listener and
 * view into a ClickAspectClosure for ClickEventHook. onClickAction then ignores the view and join
 * point, since sendSmsCode takes no arguments.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RegisterFirstClickListener implements View.OnClickListener {
    /**
     * Set once during class initialisation and reused by every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final RegisterFragment fragment;

    static {
        initStaticParts();
    }

    RegisterFirstClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RegisterFragment.java", RegisterFirstClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.RegisterFragment$1", "android.view.View", "v", "",
                "void"), 136);
    }

    // The click hook decides whether the click goes on to onClickAction.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // Slot order is listener, view, join point; ClickAspectClosure receives the array in this
        // order.
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new ClickAspectClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAction(RegisterFirstClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.sendSmsCode();
    }
}
