/*
 * Click listener that sets the window's media volume bar to zero, only by way of ClickEventHook.
 * onClick builds a join point from the static signature made at class load. It packs this
 * listener, the view and the join point into a MinMediaVolumeClickClosure for clickFilterHook. The
 * bar changes only when the closure's run calls onClickAroundBody.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MinMediaVolumeClick implements View.OnClickListener{

    /**
     * Window holding the mediaVolume bar; set once in the constructor.
     */
    final MiniVolumeSettingWindow miniVolumeSettingWindow;

    private static JoinPoint.StaticPart onClickSignature = null;

    /**
     * Progress 0 fires the media bar's listener, giving setMediaVolume(0), unless the bar is
     * already at zero.
     */
    static final void onClickAroundBody(MinMediaVolumeClick minMediaVolumeClick, View view, JoinPoint jointPoint) {
        minMediaVolumeClick.miniVolumeSettingWindow.mediaVolume.setProgress(0);
    }



    /**
     * Called once from the static initializer; all clicks reuse this static part.
     */
    private static void preClinit() {
        Factory factory = new Factory("MiniVolumeSettingWindow.java", MinMediaVolumeClick.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.widget.MiniVolumeSettingWindow$7", "android.view.View", "view", "", "void"), 118);
    }

    static {
        preClinit();
    }

    MinMediaVolumeClick(MiniVolumeSettingWindow window) {
        this.miniVolumeSettingWindow = window;
    }

    @Override
    public void onClick(View view) {
        // This listener is both this and target, and the view is the sole argument.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] closureState = {this, view, joinPoint};
        clickEventHook.clickFilterHook(view, new MinMediaVolumeClickClosure(closureState).linkClosureAndJoinPoint(69648));
    }
}
