package com.yy.yylivekit.audience.view;

import android.view.ViewTreeObserver;

import com.duowan.mobile.utils.YYSdkLogger;

/**
 * Logs each layout pass of the media view's tree, with the view's size.
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final YLKMediaView view;

    GlobalLayoutListener(YLKMediaView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        YYSdkLogger.info("YLKMediaView", "onGlobalLayout " + view.getWidth() + "x" + view.getHeight());
    }
}
