/*
 * Back-arrow click listener for the set-name screen. onClick does not finish directly: it packs
 * itself, the view and a join point into a ClickClosure and hands it to
 * ClickEventHook.clickFilterHook. The hook then runs onClickBody, which closes the activity
 * without setting any result.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MobileChannelSetNameActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final MobileChannelSetNameActivity activity;

    private static void preClinit() {
        Factory factory = new Factory("MobileChannelSetNameActivity.java", MobileChannelSetNameActivity$2.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.MobileChannelSetNameActivity$2", "android.view.View", "v", "", "void"), 81);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickEventHook.aspectOf().clickFilterHook(v, new MobileChannelSetNameActivity$2$ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static {
        preClinit();
    }

    MobileChannelSetNameActivity$2(MobileChannelSetNameActivity mobileChannelSetNameActivity) {
        this.activity = mobileChannelSetNameActivity;
    }

    /**
     * Static, so the closure can call it with the listener passed explicitly as this_.
     */
    static final void onClickBody(MobileChannelSetNameActivity$2 this_, View v, JoinPoint joinPoint) {
        this_.activity.finish();
    }
}
