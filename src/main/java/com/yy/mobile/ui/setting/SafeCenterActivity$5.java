/*
 * Click listener for the account-cancel row that SafeCenterActivity.showCancelAccount attaches.
 * onClick wraps the click body in SafeCenterActivity$5$AjcClosure1 and passes it with the view to
 * ClickEventHook. When the closure runs, the body opens the tag's URL from the activity and then
 * reports a cancel-account click to StatisticReport. The join-point descriptor is built once, in
 * the static initializer.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SafeCenterActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final SafeCenterActivity activity;
    /**
     * Tag whose url is opened; showCancelAccount attaches this listener only when that url is
     * non-empty, so the body never sees an empty url.
     */
    final TopTagInfo tagInfo;

    static {
        initJoinPoints();
    }

    SafeCenterActivity$5(SafeCenterActivity safeCenterActivity, TopTagInfo topTagInfo) {
        this.activity = safeCenterActivity;
        this.tagInfo = topTagInfo;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SafeCenterActivity.java", SafeCenterActivity$5.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.SafeCenterActivity$5", "android.view.View", "v", "", "void"), 173);
    }

    static final void onClick_aroundBody0(SafeCenterActivity$5 listener, View view, JoinPoint joinPoint) {
        // Navigation happens first; the statistic is reported only after navTo returns without
        // throwing.
        NavigationUtils.navTo(listener.activity, listener.tagInfo.url);
        CoreManager.getCore(StatisticReport.class).reportCancelAccountClick();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // Array order is listener, view, join point, matching the indexes the closure reads back
        // in run.
        Object[] state = {this, view, joinPoint};
        hook.clickFilterHook(view, new SafeCenterActivity$5$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
