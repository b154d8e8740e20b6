/*
 * Lets a caller take over WebView file-chooser requests; BridgeWebChromeClient returns this
 * result, so returning true means the implementation must answer filePathCallback.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface IFileCallBack {

    boolean onShowFileChooser(WebView webView,
                              ValueCallback<Uri[]> filePathCallback,
                              WebChromeClient.FileChooserParams fileChooserParams);

}
