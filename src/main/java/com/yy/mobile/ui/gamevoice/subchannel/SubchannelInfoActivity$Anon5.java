package com.yy.mobile.ui.gamevoice.subchannel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Cancel button for the name-and-password dialog. It only closes the dialog.
 */
class SubchannelInfoActivity$Anon5 implements View.OnClickListener {
    final SubchannelInfoActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    SubchannelInfoActivity$Anon5(SubchannelInfoActivity subchannelinfoactivity) {
        this.activity = subchannelinfoactivity;
    }

    private static void initJoinPoints() {
        Factory joinpointfactory = new Factory("SubchannelInfoActivity.java", SubchannelInfoActivity$Anon5.class);
        clickJoinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.subchannel.SubchannelInfoActivity$5", "android.view.View", "v", "", "void"), 256);
    }

    static final void clickBody(SubchannelInfoActivity$Anon5 listener, View view, JoinPoint joinPoint) {
        listener.activity.dismissDialog();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new SubchannelInfoActivity$Anon5$OnClickClosure(
                new Object[]{this, view, joinpoint}).linkClosureAndJoinPoint(69648));
    }
}
