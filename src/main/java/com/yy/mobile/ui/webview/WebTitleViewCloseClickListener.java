/*
 * Forwards close-button taps to the owner's mOnCloseListener as read at click time; while it is
 * null, the tap is ignored.
 */
package com.yy.mobile.ui.webview;

import android.view.View;

class WebTitleViewCloseClickListener implements View.OnClickListener {
    final WebTitleView owner;

    WebTitleViewCloseClickListener(WebTitleView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.mOnCloseListener!=null){
            owner.mOnCloseListener.onClick(v);
        }
    }
}
