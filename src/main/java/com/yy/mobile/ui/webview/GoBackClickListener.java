/*
 * Click handler for the title bar's back button that calls the fragment's goBack, which tries page
 * history before closing anything.
 */
package com.yy.mobile.ui.webview;

import android.view.View;

class GoBackClickListener implements View.OnClickListener {

    final WebViewFragment fragment;

    GoBackClickListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.goBack();
    }
}
