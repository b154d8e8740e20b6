/*
 * Retry handler handed out by getLoadListener. It shows the loading state when the progress bar is
 * enabled, then reloads the presenter's current URL with the flag set to true.
 */
package com.yy.mobile.ui.webview;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final WebViewFragment fragment;

    ReloadClickListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.mWebViewPresenter.showProgressBar()) {
            fragment.showLoading();
        }
        fragment.mWebViewPresenter.setUrl(fragment.mWebViewPresenter.getCurUrl(), true);
    }
}
