/*
 * Click listener that sets the window's game volume bar to its maximum, but only through
 * ClickEventHook. onClick builds an AspectJ join point from the static signature prepared when the
 * class loads. It then packs this listener, the clicked view and that join point into a
 * MaxGameVolumeClickClosure and hands it to clickFilterHook. The bar changes only when the
 * closure's run calls onClickAroundBody.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MaxGameVolumeClick implements View.OnClickListener{

    /**
     * Window whose gameVolume bar is moved; fixed once in the constructor.
     */
    final MiniVolumeSettingWindow miniVolumeSettingWindow;

    private static JoinPoint.StaticPart onClickSignature = null;

    /**
     * The real click effect: setProgress(getMax()) also fires the bar's change listener, which
     * passes the value on to the media core.
     */
    static final void onClickAroundBody(MaxGameVolumeClick maxGameVolumeClick, View view, JoinPoint jointPoint) {
        maxGameVolumeClick.miniVolumeSettingWindow.gameVolume.setProgress(maxGameVolumeClick.miniVolumeSettingWindow.gameVolume.getMax());
    }


    /**
     * Builds the static join point part once, from the static initializer, so every click reuses
     * it.
     */
    private static void preClinit() {
        Factory factory = new Factory("MiniVolumeSettingWindow.java", MaxGameVolumeClick.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.widget.MiniVolumeSettingWindow$4", "android.view.View", "view", "", "void"), 100);
    }

    static {
        preClinit();
    }

    MaxGameVolumeClick(MiniVolumeSettingWindow window) {
        this.miniVolumeSettingWindow = window;
    }

    @Override
    public void onClick(View view) {
        // The join point records this listener as both this and target, with the view as the
        // single argument.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] closureState = {this, view, joinPoint};
        clickEventHook.clickFilterHook(view, new MaxGameVolumeClickClosure(closureState).linkClosureAndJoinPoint(69648));
    }
}
