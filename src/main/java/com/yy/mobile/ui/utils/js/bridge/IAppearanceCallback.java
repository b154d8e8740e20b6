/*
 * Receives the page title and the fullscreen custom-view show and hide events that
 * BridgeWebChromeClient forwards from the WebView.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface IAppearanceCallback {

    void onReceivedTitle(WebView view, String title);

    void onShowCustomView(View view,
                          WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

}
