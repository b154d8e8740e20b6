package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import f.a.a.b.c_2;

import org.aspectj.lang.JoinPoint;

/**
 * Listener for the media bar min button. Its body runs only if ClickEventHook passes the click on.
 */
class MinMediaVolumeClick implements View.OnClickListener{

    final MiniVolumeSettingWindow miniVolumeSettingWindow;

    private static JoinPoint.StaticPart onClickSignature = null;

    static final void onClickAroundBody(MinMediaVolumeClick minMediaVolumeClick, View view, JoinPoint jointPoint) {
        // Zero is the seek bar floor. The bar listener forwards it to the core.
        minMediaVolumeClick.miniVolumeSettingWindow.mediaVolume.setProgress(0);
    }



    /**
     * Builds the onClick signature once, when the class loads. onClick depends on it being set.
     */
    private static void preClinit() {
        c_2 factory = new c_2("MiniVolumeSettingWindow.java", MinMediaVolumeClick.class);
        onClickSignature = factory.a("method-execution", factory.a("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.widget.MiniVolumeSettingWindow$7", "android.view.View", "view", "", "void"), 118);
    }

    static {
        preClinit();
    }

    MinMediaVolumeClick(MiniVolumeSettingWindow window) {
        this.miniVolumeSettingWindow = window;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = c_2.a(onClickSignature, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] closureState = {this, view, joinPoint};
        // The array order must match the casts in the closure's run.
        clickEventHook.clickFilterHook(view, new MinMediaVolumeClickClosure(closureState).linkClosureAndJoinPoint(69648));
    }
}
