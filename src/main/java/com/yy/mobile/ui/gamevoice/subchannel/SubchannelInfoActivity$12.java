/*
 * Handles a click on the speaking-wait-time row. The click goes through ClickEventHook as a
 * closure. clickBody selects the time-limit dialog (value 1) and shows it, and that dialog's OK
 * button is wired to SubchannelInfoActivity$7.
 */
package com.yy.mobile.ui.gamevoice.subchannel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SubchannelInfoActivity$12 implements View.OnClickListener {
    final SubchannelInfoActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // clickJoinPoint is set once at class load, before onClick uses it.
        initJoinPoints();
    }

    SubchannelInfoActivity$12(SubchannelInfoActivity subchannelinfoactivity) {
        this.activity = subchannelinfoactivity;
    }

    private static void initJoinPoints() {
        Factory joinpointfactory = new Factory("SubchannelInfoActivity.java", SubchannelInfoActivity$12.class);
        clickJoinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.subchannel.SubchannelInfoActivity$12", "android.view.View", "view", "", "void"), 393);
    }

    static final void clickBody(SubchannelInfoActivity$12 listener, View view, JoinPoint joinPoint) {
        // showDialog reads ChoseDialog to choose the layout, so ChoseDialog must be assigned
        // first.
        listener.activity.ChoseDialog = listener.activity.setSubchannelTimeLimitDialog;
		listener.activity.showDialog();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new SubchannelInfoActivity$12$OnClickClosure(
                new Object[]{this, view, joinpoint}).linkClosureAndJoinPoint(69648));
    }
}
