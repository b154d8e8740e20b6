/*
 * Handles a click on the sub-channel name row, which only chairs and admins get. onClick passes
 * the click through ClickEventHook as a closure. clickBody opens the name-and-password dialog
 * unless the sub-channel is the top-level one.
 */
package com.yy.mobile.ui.gamevoice.subchannel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SubchannelInfoActivity$11 implements View.OnClickListener {
    final SubchannelInfoActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Sets clickJoinPoint once at class load so each onClick can build its JoinPoint from it.
        initJoinPoints();
    }

    SubchannelInfoActivity$11(SubchannelInfoActivity subchannelinfoactivity) {
        this.activity = subchannelinfoactivity;
    }

    private static void initJoinPoints() {
        Factory joinpointfactory = new Factory("SubchannelInfoActivity.java", SubchannelInfoActivity$11.class);
        clickJoinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.subchannel.SubchannelInfoActivity$11", "android.view.View", "view", "", "void"), 382);
    }

    static final void clickBody(SubchannelInfoActivity$11 listener, View view, JoinPoint joinPoint) {
        // A subSid equal to topSid marks the top-level channel, and equals is called on subSid, so
        // subSid must be non-null. ChoseDialog is set before showDialog because showDialog
        // switches on it.
        if (!listener.activity.currentSubChannelInfo.subSid.equals(listener.activity.currentSubChannelInfo.topSid)) {
            listener.activity.ChoseDialog = listener.activity.setSubchannelNameAndPasswordDialog;
            listener.activity.showDialog();
            return;
        }
        // The toast says the top-level sub-channel cannot be renamed or locked.
        listener.activity.toast("顶级子频道不能改名字或上锁");
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new SubchannelInfoActivity$11$OnClickClosure(
                new Object[]{this, view, joinpoint}).linkClosureAndJoinPoint(69648));
    }
}
