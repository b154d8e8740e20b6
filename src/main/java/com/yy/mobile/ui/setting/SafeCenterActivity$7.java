/*
 * Click listener for the find- or reset-password row. onClick passes the view and a
 * SafeCenterActivity$7$AjcClosure1 to ClickEventHook. When the closure runs, the body logs the
 * click and opens a JS-enabled web view, but only when the activity's checkNetToast returns true.
 * The static SafeCenterActivity.urlWithParams chooses the modify-password or find-password page by
 * login state at click time.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SafeCenterActivity$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final SafeCenterActivity activity;

    static {
        initJoinPoints();
    }

    SafeCenterActivity$7(SafeCenterActivity safeCenterActivity) {
        this.activity = safeCenterActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SafeCenterActivity.java", SafeCenterActivity$7.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.SafeCenterActivity$7", "android.view.View", "view", "", "void"), 261);
    }

    static final void onClick_aroundBody0(SafeCenterActivity$7 listener, View view, JoinPoint joinPoint) {
        MLog.info("SafeCenterActivity", "mFindPwdGroup clicked", new Object[0]);
        // When checkNetToast returns false, nothing is opened; the log line above is still
        // written.
        if (listener.activity.checkNetToast()) {
            // The URL is rebuilt on every click, so a login made after the screen opened changes
            // which page is shown.
            NavigationUtils.toJSSupportedWebView(listener.activity, SafeCenterActivity.urlWithParams());
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, view, joinPoint};
        hook.clickFilterHook(view, new SafeCenterActivity$7$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
