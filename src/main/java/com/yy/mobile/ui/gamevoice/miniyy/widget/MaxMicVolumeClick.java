/*
 * Click listener that sets the window's microphone volume bar to its maximum through
 * ClickEventHook. onClick builds a join point from the static signature prepared at class load. It
 * packs this listener, the view and the join point into a MaxMicVolumeClickClosure for
 * clickFilterHook. The bar changes only when that closure's run calls onClickAroundBody.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MaxMicVolumeClick implements View.OnClickListener{

    /**
     * Window holding the micVolume bar; set once in the constructor.
     */
    final MiniVolumeSettingWindow miniVolumeSettingWindow;

    private static JoinPoint.StaticPart onClickSignature = null;

    /**
     * Setting the bar to its own maximum fires its listener, so setMicVolume receives whatever
     * maximum the bar has.
     */
    static final void onClickAroundBody(MaxMicVolumeClick maxMicVolumeClick, View view, JoinPoint jointPoint) {
        maxMicVolumeClick.miniVolumeSettingWindow.micVolume.setProgress(maxMicVolumeClick.miniVolumeSettingWindow.micVolume.getMax());
    }


    /**
     * Called once from the static initializer; every click reuses the resulting static part.
     */
    private static void preClinit() {
        Factory factory = new Factory("MiniVolumeSettingWindow.java", MaxMicVolumeClick.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.widget.MiniVolumeSettingWindow$8", "android.view.View", "v", "", "void"), 124);
    }

    static {
        preClinit();
    }

    MaxMicVolumeClick(MiniVolumeSettingWindow window) {
        this.miniVolumeSettingWindow = window;
    }

    @Override
    public void onClick(View view) {
        // This listener serves as both this and target, with the view as the sole argument.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] closureState = {this, view, joinPoint};
        clickEventHook.clickFilterHook(view, new MaxMicVolumeClickClosure(closureState).linkClosureAndJoinPoint(69648));
    }
}
