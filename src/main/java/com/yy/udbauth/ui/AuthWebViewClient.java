/*
 * Runs a fixed JavaScript snippet in the WebView each time a page finishes loading, by loading it
 * as a javascript: URL; an empty snippet runs nothing.
 */
package com.yy.udbauth.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AuthWebViewClient extends WebViewClient {

    final WebAuthActivity activity;
    final String script;

    AuthWebViewClient(WebAuthActivity activity, String script) {
        super();
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!this.script.isEmpty()) {
            view.loadUrl("javascript:" + this.script);
        }
    }
}
