/*
 * Click listener for the phone-number row. onClick hands the view and a
 * SafeCenterActivity$8$AjcClosure1 to ClickEventHook. When the closure runs, the body logs the
 * click and starts the bind-phone-number activity from the owning SafeCenterActivity. The
 * join-point descriptor is built once in the static initializer, before any click.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SafeCenterActivity$8 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final SafeCenterActivity activity;

    static {
        initJoinPoints();
    }

    SafeCenterActivity$8(SafeCenterActivity safeCenterActivity) {
        this.activity = safeCenterActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SafeCenterActivity.java", SafeCenterActivity$8.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.SafeCenterActivity$8", "android.view.View", "view", "", "void"), 279);
    }

    static final void onClick_aroundBody0(SafeCenterActivity$8 listener, View view, JoinPoint joinPoint) {
        MLog.info("SafeCenterActivity", "BindPhoneNumBtn clicked.", new Object[0]);
        // The activity is opened whether or not a phone is already bound; the row's label is set
        // separately by onBroadcastPhoneBindState.
        NavigationUtils.toBindPhoneNumberActivity(listener.activity);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, view, joinPoint};
        hook.clickFilterHook(view, new SafeCenterActivity$8$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
