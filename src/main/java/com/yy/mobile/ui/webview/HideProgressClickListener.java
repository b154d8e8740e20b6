/*
 * Click handler set on the progress overlay by showProgressDialog. A tap hides the overlay only
 * when the page asked for a cancelable progress; otherwise the tap does nothing.
 */
package com.yy.mobile.ui.webview;

import android.view.View;

class HideProgressClickListener implements View.OnClickListener {

    final boolean cancelable;
    final WebViewFragment fragment;

    HideProgressClickListener(WebViewFragment fragment, boolean cancelable) {
        this.fragment = fragment;
        this.cancelable = cancelable;
    }

    @Override
    public void onClick(View v) {
        if (cancelable) {
            fragment.hideProgress();
        }
    }
}
