/*
 * A callback contract for watching a WebView load pages: start, finish, errors and each resource
 * load, each given the WebView and the URL.
 */
package com.yy.mobile.ui.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface IWebviewClientStateListener {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onLoadResource(WebView view, String url);
}
