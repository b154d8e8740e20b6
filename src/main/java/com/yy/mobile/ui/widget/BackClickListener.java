/*
 * Forwards back-button clicks to the fragment's current back listener. The listener is read at
 * each click, and the click is ignored when none is set.
 */
package com.yy.mobile.ui.widget;

import android.view.View;

/**
 * 返回按钮监听器
 */
class BackClickListener implements View.OnClickListener {
    final CommonTitleFragment fragment;
    BackClickListener(CommonTitleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v){
        if (fragment.mBackListener != null) {
            fragment.mBackListener.onClick(v);
        }
    }
}
