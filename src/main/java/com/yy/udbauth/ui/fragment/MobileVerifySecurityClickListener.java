/*
 * Opens an external web page for account security when the security link in MobileVerifyFragment
 * is tapped, routed through the AspectJ click hook. onClick builds a join point, bundles it with
 * this listener and the view into a MobileVerifyClickClosure and hands that closure to
 * ClickEventHook.clickFilterHook. openSecurityPage does the work only when that closure runs.
 */
package com.yy.udbauth.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener to the security link.
 */
class MobileVerifySecurityClickListener implements View.OnClickListener {

    final MobileVerifyFragment fragment;

    /**
     * 方法切入点信息
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    /**
     * Runs once in the static initializer; each onClick pairs this shared static part with the
     * current listener and view.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("MobileVerifyFragment.java", MobileVerifySecurityClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.MobileVerifyFragment$1", "android.view.View", "v", "", "void"), 101);
    }


    MobileVerifySecurityClickListener(MobileVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] objs = new Object[3];
        objs[0] = this;
        objs[1] = v;
        objs[2] = jp;
        ProceedingJoinPoint closure = new MobileVerifyClickClosure(objs).linkClosureAndJoinPoint(69648);
        hook.clickFilterHook(v, closure);
    }

    /**
     * 方法切面点
     */
    static final void openSecurityPage(MobileVerifySecurityClickListener listener, View v, JoinPoint jp) {
        Uri uri = Uri.parse("https://account-security.example/app/security/index.html");
        Intent intent = new Intent();
        // The implicit VIEW intent lets the system pick an app that handles the https URI;
        // Fragment.startActivity needs the fragment to be attached to an activity.
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        listener.fragment.startActivity(intent);
    }

}
