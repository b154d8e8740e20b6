/*
 * Passes WebView chrome events to optional app callbacks: title changes and entering or leaving
 * fullscreen custom views go to an IAppearanceCallback, and file-chooser requests go to an
 * IFileCallBack. Both are set through setters and checked for null each time an event arrives, so
 * they may be set or replaced at any point. With none set, the platform default behaviour applies.
 * The remaining overrides only log or defer to super.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.yy.mobile.util.log.MLog;

/**
 * WebChromeClient to deal with UI related features such as the title,
 * custom (fullscreen) views and the file chooser.
 */

public class BridgeWebChromeClient extends WebChromeClient {

    private IAppearanceCallback mAppearanceCallback;
    /**
     * When set, it decides the file-chooser result alone and super is not called.
     */
    private IFileCallBack mFileCallBack;

    @Override
    public Bitmap getDefaultVideoPoster() {
        return super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }

    /**
     * New error console messages
     */
    @Override
    public void onConsoleMessage(String message, int lineNumber,
                                 String sourceID) {
        // Older console overload; it only defers to super, while the ConsoleMessage overload below
        // does the logging.
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        MLog.verbose(this, "webdev, onHideCustomView");

        if (mAppearanceCallback != null) {
            mAppearanceCallback.onHideCustomView();
        }
    }

    /**
     * New JavaScript alert messages
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (mFileCallBack != null) {
            // Returning true tells WebView that the implementation owns filePathCallback and must
            // answer it through onReceiveValue.
            return mFileCallBack.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        // Without a callback the platform default is used, which declines the request.
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * Set the title to the real estate
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        MLog.verbose(this, "webdev, title = " + title + ", mAppearanceCallack = " + mAppearanceCallback);
        // The title is logged before super and then forwarded, even when it is null or empty.
        super.onReceivedTitle(view, title);
        if (mAppearanceCallback != null) {
            mAppearanceCallback.onReceivedTitle(view, title);
        }
    }

    /**
     * For video
     */

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        MLog.verbose(this, "webdev, onShowCustomView1 view = " + view);
        if (mAppearanceCallback != null) {
            mAppearanceCallback.onShowCustomView(view, callback);
        }
    }

    /**
     * Passing null stops the forwarding of title and custom-view events.
     */
    public void setAppearanceCallack(IAppearanceCallback callback) {
        mAppearanceCallback = callback;
    }

    /**
     * Passing null restores the default file-chooser handling.
     */
    public void setFileCallBack(IFileCallBack fileCallBack) {
        mFileCallBack = fileCallBack;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        MLog.verbose(this, "javascript console:" + consoleMessage.message() + ","
                + "lineNumber" + "=" + consoleMessage.lineNumber() + "," + "messageLevel" + "=" + consoleMessage.messageLevel());
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * For video, with a requested orientation
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The runtime check repeats the TargetApi level; below it, the event is ignored entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            super.onShowCustomView(view, requestedOrientation, callback);
            if (mAppearanceCallback != null) {
                // requestedOrientation is not passed on, so the callback receives the same call as
                // from the two-argument overload.
                mAppearanceCallback.onShowCustomView(view, callback);
            }
            MLog.verbose(this, "webdev, onShowCustomView2 view = " + view);
        }

    }

}
