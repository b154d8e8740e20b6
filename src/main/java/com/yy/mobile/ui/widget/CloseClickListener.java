/*
 * Forwards close-button clicks to the fragment's current close listener. It is looked up at each
 * click, so later setOnCloseListener calls still apply, and a null listener means nothing happens.
 */
package com.yy.mobile.ui.widget;

import android.view.View;

/**
 * 关闭按钮监听器
 */
class CloseClickListener implements View.OnClickListener {
    final CommonTitleFragment fragment;
    CloseClickListener(CommonTitleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v){
        if (fragment.mOnCloseListener != null) {
            fragment.mOnCloseListener.onClick(v);
        }
    }
}
