package com.yy.yylivekit.audience.view;

import android.view.View;

import com.duowan.mobile.utils.Logger2;

/**
 * Holds the media view but only logs attach and detach events.
 */
class AttachStateListener implements View.OnAttachStateChangeListener {


    final YLKMediaView view;

    AttachStateListener(YLKMediaView view) {
        this.view = view;
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        Logger2.info("YLKMediaView", "onViewAttachedToWindow");
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Logger2.info("YLKMediaView", "onViewDetachedFromWindow");

    }

}
