/*
 * Click listener that sets the window's media volume bar to its maximum, gated by ClickEventHook.
 * onClick makes a join point from the signature prepared at class load. It wraps this listener,
 * the view and the join point in a MaxMediaVolumeClickClosure and passes that to clickFilterHook.
 * The bar moves only when the closure's run calls onClickAroundBody.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MaxMediaVolumeClick implements View.OnClickListener{

    /**
     * Window owning the mediaVolume bar; assigned once in the constructor.
     */
    final MiniVolumeSettingWindow miniVolumeSettingWindow;

    private static JoinPoint.StaticPart onClickSignature = null;

    /**
     * Moving to getMax() triggers the media bar's listener, which calls setMediaVolume with that
     * maximum.
     */
    static final void onClickAroundBody(MaxMediaVolumeClick maxMediaVolumeClick, View view, JoinPoint jointPoint) {
        maxMediaVolumeClick.miniVolumeSettingWindow.mediaVolume.setProgress(maxMediaVolumeClick.miniVolumeSettingWindow.mediaVolume.getMax());
    }



    /**
     * Runs once from the static initializer so each click shares one static join point part.
     */
    private static void preClinit() {
        Factory factory = new Factory("MiniVolumeSettingWindow.java", MaxMediaVolumeClick.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.widget.MiniVolumeSettingWindow$6", "android.view.View", "view", "", "void"), 112);
    }

    static {
        preClinit();
    }

    MaxMediaVolumeClick(MiniVolumeSettingWindow window) {
        this.miniVolumeSettingWindow = window;
    }

    @Override
    public void onClick(View view) {
        // The listener is both this and target; the view is the only argument.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] closureState = {this, view, joinPoint};
        clickEventHook.clickFilterHook(view, new MaxMediaVolumeClickClosure(closureState).linkClosureAndJoinPoint(69648));
    }
}
