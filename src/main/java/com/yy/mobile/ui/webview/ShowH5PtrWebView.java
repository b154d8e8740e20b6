/*
 * Wraps a ShowH5TaskWebView in a vertical pull-to-refresh container. Pulling down reloads the
 * page, and reaching 100% load progress ends the refresh. PullToRefreshBase creates the child view
 * inside its own constructor, before this class can set any fields. The web config and animator
 * manager therefore travel through static fields: stash fills them while the super arguments are
 * evaluated, and createRefreshableView reads and clears them. So instances must be built one at a
 * time. Instance state saving and restoring also include the web view's own state.
 */
package com.yy.mobile.ui.webview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.gift.full.FullGiftAnimatorManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.view.YypView;

public class ShowH5PtrWebView extends PullToRefreshBase<ShowH5TaskWebView> {

    /**
     * These statics are shared by all instances. They hold values only between stash and
     * createRefreshableView within a single construction.
     */
    private static YypView.Web sPendingWeb;
    private static FullGiftAnimatorManager sPendingAnimatorManager;

    /**
     * Returns the context unchanged so the call can sit in the super(...) argument list, the only
     * place code runs before the base constructor.
     */
    private static Context stash(Context context, YypView.Web web, FullGiftAnimatorManager animatorManager) {
        sPendingWeb = web;
        sPendingAnimatorManager = animatorManager;
        return context;
    }

    /**
     * Stashes nothing, so the child is built from whatever is pending, normally null for both.
     */
    public ShowH5PtrWebView(Context context) {
        super(context);
    }

    public ShowH5PtrWebView(Context context, YypView.Web web, FullGiftAnimatorManager animatorManager) throws RuntimeException {
        this(context, null, web, animatorManager);
    }

    public ShowH5PtrWebView(Context context, AttributeSet attrs, YypView.Web web, FullGiftAnimatorManager animatorManager) throws RuntimeException {
        super(stash(context, web, animatorManager), attrs);
        init();
    }

    @Override
    protected ShowH5TaskWebView createRefreshableView(Context context, AttributeSet attrs) {
        try {
            YypView.Web web = sPendingWeb;
            FullGiftAnimatorManager manager = sPendingAnimatorManager;
            // Cleared at once so a later instance never picks up this one's web or manager.
            sPendingWeb = null;
            sPendingAnimatorManager = null;
            ShowH5TaskWebView webView = new ShowH5TaskWebView(context, web, manager, this);
            webView.setBackgroundColor(Color.WHITE);
            webView.setId(R.id.ptr_webview);
            return webView;
        } catch (Throwable e) {
            MLog.error("ShowH5PrtWebView", "create webView Failed");
            return null;
        }
    }

    /**
     * Runs after super, so mRefreshableView already exists. The clients set here replace any set
     * earlier on that view.
     */
    private void init() {
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The refresh indicator stops only when loading is fully done, which is how a
                // pull-started reload ends.
                if (newProgress == 100) {
                    onRefreshComplete();
                }
            }
        };
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every link loading inside this web view.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        };
        setOnRefreshListener(new OnRefreshListener<ShowH5TaskWebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ShowH5TaskWebView> refreshView) {
                refreshView.getRefreshableView().reload();
            }
        });
        mRefreshableView.setWebChromeClient(chromeClient);
        mRefreshableView.setWebViewClient(webViewClient);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // The scaled content height minus the view height is the largest scroll offset. For
        // example, content 1000 at scale 1.5 gives 1500, so a 600 px view is at the end once
        // scrollY reaches 900.
        float y = (float) Math.floor(
                mRefreshableView.getContentHeight() * mRefreshableView.getScale());
        return mRefreshableView.getScrollY() >= (y - mRefreshableView.getHeight());
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A pull from the start is allowed only when the page is scrolled to its very top.
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected void onPtrRestoreInstanceState(Bundle savedInstanceState) {
        super.onPtrRestoreInstanceState(savedInstanceState);
        // Restores the web view's own state along with the base state.
        mRefreshableView.restoreState(savedInstanceState);
    }

    @Override
    protected void onPtrSaveInstanceState(Bundle saveState) {
        super.onPtrSaveInstanceState(saveState);
        mRefreshableView.saveState(saveState);
    }
}
