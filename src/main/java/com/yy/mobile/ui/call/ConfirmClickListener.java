/*
 * Handles confirm-button clicks for CallRoomBgActivity. onClick wraps itself, the view and a join
 * point in a ConfirmClickClosure for ClickEventHook, and when the hook proceeds, onClickAroundBody
 * submits the activity's current selection through selectBg.
 */
package com.yy.mobile.ui.call;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
    final CallRoomBgActivity activity;

    ConfirmClickListener(CallRoomBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 经 ClickEventHook 过滤后再执行点击逻辑
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, v);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        clickEventHook.clickFilterHook(v, new ConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAroundBody(ConfirmClickListener listener, View v, JoinPoint joinPoint) {
        // A false result from checkNetToast ends the click without sending anything.
        if (!listener.activity.checkNetToast()) {
            return;
        }
        listener.activity.selectBg(listener.activity.mCurrentSelectedBg);
    }

    private static JoinPoint.StaticPart joinPointSignature;
    static {
        initJoinPointSignature();
    }

    /**
     * Built once at class load; onClick reads it for every join point it creates.
     */
    private static void initJoinPointSignature() {
        Factory factory = new Factory("CallRoomBgActivity.java", ConfirmClickListener.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.call.CallRoomBgActivity$2", "android.view.View", "v", "", "void"), 69);
    }
}
