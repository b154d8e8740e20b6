/*
 * View that WebViewPresenter drives: it supplies the WebView and its pull-to-refresh wrapper and
 * receives the load-error flag.
 */
package com.yy.mobile.ui.webview.view;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public interface IWebView extends IBaseView {

	public WebView getWebView();
	public PullToRefreshWebView getRefreshWebView();
	public void setRecvError(boolean isError);
	
}
