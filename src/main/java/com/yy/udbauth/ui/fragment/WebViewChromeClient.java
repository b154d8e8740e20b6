/*
 * A WebChromeClient tied to one WebViewFragment, which it keeps in a final field.
 */
package com.yy.udbauth.ui.fragment;

import android.webkit.WebChromeClient;

class WebViewChromeClient extends WebChromeClient {
    final WebViewFragment fragment;

    WebViewChromeClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }
}
