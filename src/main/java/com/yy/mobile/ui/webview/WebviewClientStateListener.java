/*
 * Empty implementation of the four page callbacks shown, so a subclass overrides only the events
 * it needs and the others do nothing.
 */
package com.yy.mobile.ui.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

public class WebviewClientStateListener implements IWebviewClientStateListener {


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onLoadResource(WebView view, String url) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }
}
