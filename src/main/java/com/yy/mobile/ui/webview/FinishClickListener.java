/*
 * Click handler that closes the hosting activity through the fragment's finishActivity, which does
 * nothing once the fragment is detached.
 */
package com.yy.mobile.ui.webview;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    FinishClickListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    final WebViewFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.finishActivity();
    }
}
