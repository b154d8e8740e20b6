/*
 * Closes the sub-channel info screen when the title bar's back button is clicked. onClick wraps
 * the click in a JoinPoint and a closure and hands both to ClickEventHook.clickFilterHook.
 * clickBody, which finishes the activity, is reached through that closure's run method.
 */
package com.yy.mobile.ui.gamevoice.subchannel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SubchannelInfoActivity$10 implements View.OnClickListener {
    final SubchannelInfoActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Fills clickJoinPoint once at class load, before any onClick passes it to Factory.makeJP.
        initJoinPoints();
    }

    SubchannelInfoActivity$10(SubchannelInfoActivity subchannelinfoactivity) {
        this.activity = subchannelinfoactivity;
    }

    private static void initJoinPoints() {
        Factory joinpointfactory = new Factory("SubchannelInfoActivity.java", SubchannelInfoActivity$10.class);
        clickJoinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.subchannel.SubchannelInfoActivity$10", "android.view.View", "v", "", "void"), 366);
    }

    static final void clickBody(SubchannelInfoActivity$10 listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new SubchannelInfoActivity$10$OnClickClosure(
                new Object[]{this, view, joinpoint}).linkClosureAndJoinPoint(69648));
    }
}
