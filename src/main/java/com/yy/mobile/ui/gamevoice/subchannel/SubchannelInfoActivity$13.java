/*
 * Handles a click on the character-limit row. The click goes through ClickEventHook as a closure.
 * clickBody selects the size-limit dialog (value 2) and shows it, and that dialog's OK button is
 * wired to SubchannelInfoActivity$9.
 */
package com.yy.mobile.ui.gamevoice.subchannel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SubchannelInfoActivity$13 implements View.OnClickListener {
    final SubchannelInfoActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // clickJoinPoint is set once at class load, before onClick uses it.
        initJoinPoints();
    }

    SubchannelInfoActivity$13(SubchannelInfoActivity subchannelinfoactivity) {
        this.activity = subchannelinfoactivity;
    }

    private static void initJoinPoints() {
        Factory joinpointfactory = new Factory("SubchannelInfoActivity.java", SubchannelInfoActivity$13.class);
        clickJoinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.subchannel.SubchannelInfoActivity$13", "android.view.View", "view", "", "void"), 400);
    }

    static final void clickBody(SubchannelInfoActivity$13 listener, View view, JoinPoint joinPoint) {
        // showDialog reads ChoseDialog to choose the layout, so ChoseDialog must be assigned
        // first.
        listener.activity.ChoseDialog = listener.activity.setSubchannelSizeLimitDialog;
        listener.activity.showDialog();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new SubchannelInfoActivity$13$OnClickClosure(
                new Object[]{this, view, joinpoint}).linkClosureAndJoinPoint(69648));
    }
}
