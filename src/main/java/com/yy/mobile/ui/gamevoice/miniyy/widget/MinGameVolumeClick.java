/*
 * Click listener that sets the window's game volume bar to zero, routed through ClickEventHook.
 * onClick makes a join point from the signature prepared at class load. It wraps this listener,
 * the view and the join point in a MinGameVolumeClickClosure and passes it to clickFilterHook. The
 * reset happens only when the closure's run calls onClickAroundBody.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MinGameVolumeClick implements View.OnClickListener{

    /**
     * Window owning the gameVolume bar; assigned once in the constructor.
     */
    final MiniVolumeSettingWindow miniVolumeSettingWindow;

    private static JoinPoint.StaticPart onClickSignature = null;

    /**
     * Progress 0 reaches the bar's listener, which calls setVirtualVolume(0); if the bar is
     * already at 0, no change fires.
     */
    static final void onClickAroundBody(MinGameVolumeClick minGameVolumeClick, View view, JoinPoint jointPoint) {
        minGameVolumeClick.miniVolumeSettingWindow.gameVolume.setProgress(0);
    }



    /**
     * Runs once from the static initializer so every click shares one static part.
     */
    private static void preClinit() {
        Factory factory = new Factory("MiniVolumeSettingWindow.java", MinGameVolumeClick.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.widget.MiniVolumeSettingWindow$5", "android.view.View", "view", "", "void"), 106);
    }

    static {
        preClinit();
    }

    MinGameVolumeClick(MiniVolumeSettingWindow window) {
        this.miniVolumeSettingWindow = window;
    }

    @Override
    public void onClick(View view) {
        // The listener is both this and target; the view is the only argument.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] closureState = {this, view, joinPoint};
        clickEventHook.clickFilterHook(view, new MinGameVolumeClickClosure(closureState).linkClosureAndJoinPoint(69648));
    }
}
