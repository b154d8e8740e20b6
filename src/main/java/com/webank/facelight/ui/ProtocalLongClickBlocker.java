/*
 * Long-press listener that consumes every long press on its view, so no default long-press action
 * such as text selection runs.
 */
package com.webank.facelight.ui;

import android.view.View;

/**
 * 长按事件点击监听器
 */
class ProtocalLongClickBlocker implements View.OnLongClickListener {

    final FaceProtocalActivity activity;

    ProtocalLongClickBlocker(FaceProtocalActivity owner) {
        activity = owner;
    }

    /**
     * 长按监听回调
     * 屏蔽长按事件
     */
    @Override
    public boolean onLongClick(View v) {
        // Returning true marks the event handled; the activity field is never read here.
        return true;
    }
}
