/*
 * Handles the back button on the floating-setting title bar. onClick does not act directly; it
 * gives ClickEventHook a TitleBarClickClosure and a join point, and the closure's run calls
 * onClickBody, which finishes the owning activity.
 */
package com.yy.mobile.ui.gamevoice.voiceball;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TitleBarClickListener implements View.OnClickListener {
    final VoiceBallFloatingSettingActivity activity;

    TitleBarClickListener(VoiceBallFloatingSettingActivity vbfsactivity) {
        activity = vbfsactivity;
    }

    @Override
    public void onClick(View v) {
        // The array order (listener, view, join point) must match the indices 0, 1 and 2 that
        // TitleBarClickClosure.run casts.
        ClickEventHook.aspectOf().clickFilterHook(v, new TitleBarClickClosure(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static fields initialise in textual order, so this factory exists before the static part
     * below is built from it.
     */
    private static Factory JPFactory2 = new Factory("VoiceBallFloatingSettingActivity.java", com.yy.mobile.ui.gamevoice.voiceball.TitleBarClickListener.class);

    private static JoinPoint.StaticPart onClickJoinPoint = JPFactory2.makeSJP("method-execution", JPFactory2.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.voiceball.VoiceBallFloatingSettingActivity$1", "android.view.View", "v", "", "void"), 61);

    /**
     * The view and join point are unused here; a click only closes the screen.
     */
    static final void onClickBody(TitleBarClickListener jPObj, View v, JoinPoint jp) {
        jPObj.activity.finish();
    }
}
