/*
 * Forwards back-button taps to the owner's mBackListener as read at click time, doing nothing
 * while it is null.
 */
package com.yy.mobile.ui.webview;

import android.view.View;

class WebTitleViewBackClickListener implements View.OnClickListener {
    final WebTitleView owner;

    WebTitleViewBackClickListener(WebTitleView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.mBackListener!=null){
            owner.mBackListener.onClick(v);
        }
    }
}
