/*
 * Handles back-button clicks for CallRoomBgActivity. onClick packs itself, the view and a join
 * point into a BackClickClosure and hands it to ClickEventHook, whose filter decides whether
 * onClickAroundBody runs and finishes the activity.
 */
package com.yy.mobile.ui.call;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    final CallRoomBgActivity activity;

    BackClickListener(CallRoomBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 经 ClickEventHook 过滤后再执行点击逻辑
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, v);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        clickEventHook.clickFilterHook(v, new BackClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAroundBody(BackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    private static JoinPoint.StaticPart joinPointSignature;
    static {
        initJoinPointSignature();
    }

    /**
     * Describes the click as execution of onClick(View) so the aspect receives a join point; it is
     * built once by the static initializer and reused for every click.
     */
    private static void initJoinPointSignature() {
        Factory factory = new Factory("CallRoomBgActivity.java", BackClickListener.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.call.CallRoomBgActivity$1", "android.view.View", "v", "", "void"), 62);
    }
}
