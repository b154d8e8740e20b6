/*
 * Click listener that sets the window's microphone volume bar to zero through ClickEventHook.
 * onClick makes a join point from the signature prepared at class load. It wraps this listener,
 * the view and the join point in a MinMicVolumeClickClosure and passes it to clickFilterHook. The
 * bar moves only when the closure's run calls onClickAroundBody.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MinMicVolumeClick implements View.OnClickListener{

    /**
     * Window owning the micVolume bar; assigned once in the constructor.
     */
    final MiniVolumeSettingWindow miniVolumeSettingWindow;

    private static JoinPoint.StaticPart onClickSignature = null;

    /**
     * Zero progress fires the mic bar's listener, so setMicVolume(0) follows, unless the bar is
     * already at zero.
     */
    static final void onClickAroundBody(MinMicVolumeClick minMicVolumeClick, View view, JoinPoint jointPoint) {
        minMicVolumeClick.miniVolumeSettingWindow.micVolume.setProgress(0);
    }


    /**
     * Runs once from the static initializer so every click shares this static part.
     */
    private static void preClinit() {
        Factory factory = new Factory("MiniVolumeSettingWindow.java", MinMicVolumeClick.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.widget.MiniVolumeSettingWindow$9", "android.view.View", "v", "", "void"), 130);
    }

    static {
        preClinit();
    }

    MinMicVolumeClick(MiniVolumeSettingWindow window) {
        this.miniVolumeSettingWindow = window;
    }

    @Override
    public void onClick(View view) {
        // The listener is both this and target; the view is the only argument.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] closureState = {this, view, joinPoint};
        clickEventHook.clickFilterHook(view, new MinMicVolumeClickClosure(closureState).linkClosureAndJoinPoint(69648));
    }
}
