/*
 * WebViewClient that holds its WebViewFragment but overrides nothing, leaving all page handling at
 * the defaults.
 */
package com.yy.udbauth.ui.fragment;

import android.webkit.WebViewClient;

class WebViewFragmentClient extends WebViewClient{
    final WebViewFragment fragment;
    WebViewFragmentClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }
}
