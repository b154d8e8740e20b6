/*
 * Logs each attach of the media view to a window and each detach from it, under the "YLKMediaView"
 * tag; the callbacks log and do nothing else.
 */
package com.yy.yylivekit.audience.view;

import android.view.View;

import com.duowan.mobile.utils.YYSdkLogger;

class AttachStateListener implements View.OnAttachStateChangeListener {


    /**
     * Kept from the constructor; neither callback reads it.
     */
    final YLKMediaView view;

    AttachStateListener(YLKMediaView view) {
        this.view = view;
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        YYSdkLogger.info("YLKMediaView", "onViewAttachedToWindow");
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        YYSdkLogger.info("YLKMediaView", "onViewDetachedFromWindow");

    }

}
