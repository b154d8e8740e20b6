/*
 * Controls the web page's title bar from Bundle options: whether to show it, its starting title,
 * whether the page's own title may replace that, and whether to add a feedback button. initView
 * applies these options. getAbsAppearanceCallback builds the page callback on first use and caches
 * it; the callback updates the back and close buttons and the title as pages load.
 * setNavigationBar adds a right button requested by the page, and its clicks report back to the
 * page's JavaScript callback.
 */
package com.yy.mobile.ui.webview.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.yy.mobile.ui.profile.anchor.ParseBrowserFilter;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.RightBtnInfo;
import com.yy.mobile.ui.webview.WebViewFragment;
import com.yy.mobile.ui.webview.view.IWebTitleView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class WebTitlePresenter {

    /**
     * Package-visible so that SuggestClickListener can start its Activity from it.
     */
    Activity mContext;
    private WebViewFragment.AbsAppearanceCallback mAbsAppearanceCallback;
    private IWebTitleView mIWebTitleView;
    /**
     * Both flags stay true when no Bundle is given, so the title bar shows and page titles are
     * used.
     */
    private boolean mUsedPageTitle = true;
    private boolean mShowTitle = true;
    private String mTitle = "";
    private boolean mShowSuggest;

    public WebTitlePresenter(Bundle intent, Activity context, IWebTitleView iWebTitleView) {
        mContext = context;
        mIWebTitleView = iWebTitleView;
        initData(intent);
    }

    private void initData(Bundle intent) {
        if (intent == null) {
            return;
        }
        mShowTitle = intent.getBoolean("hasTitle", true);
        mTitle = intent.getString("yywebtitle", "");
        mUsedPageTitle = intent.getBoolean("usepagetitle", true);
        mShowSuggest = intent.getBoolean("help_suggest", false);
    }

    /**
     * Built on the first call and cached, so later calls return the same instance.
     */
    public WebViewFragment.AbsAppearanceCallback getAbsAppearanceCallback() {
        if (mAbsAppearanceCallback != null) {
            return mAbsAppearanceCallback;
        }
        mAbsAppearanceCallback = new WebViewFragment.AbsAppearanceCallback(mContext) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon, boolean back) {
                super.onPageStarted(view, url, favicon, back);
                // The back button is enabled on every page start, but only made visible when back
                // is true, and never hidden here.
                if (mShowTitle) {
                    mIWebTitleView.setBackBtnEnableState(true);
                    if (back) {
                        mIWebTitleView.setBackBtnState(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mShowTitle == false) {
                    return;
                }
                // Close shows only when the WebView has history to go back to, so it stays hidden
                // on the first page.
                if (view.canGoBack()) {
                    mIWebTitleView.setCloseBtnState(View.VISIBLE);

                } else {
                    mIWebTitleView.setCloseBtnState(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mShowTitle && mUsedPageTitle) {
                    // Empty titles and titles that ParseBrowserFilter treats as URL text are
                    // skipped, so the previous title stays.
                    if (!FP.empty(title) && !ParseBrowserFilter.isUrlMessage(title)) {
                        mIWebTitleView.setTitleText(title);
                    }
                }
            }
        };
        return mAbsAppearanceCallback;
    }

    public void initView() {
        if (mShowTitle == false) {
            mIWebTitleView.hideWebTitle();
        } else {
            // The Bundle title is shown first; with usepagetitle the page's own title replaces it.
            mIWebTitleView.setTitleText(mTitle);
            if (mShowSuggest) {
                RightBtnInfo rightBtnInfo = new RightBtnInfo();
                rightBtnInfo.title = "意见反馈";
                mIWebTitleView.addNewRightBtn(rightBtnInfo, new SuggestClickListener(WebTitlePresenter.this));
            }
        }
    }

    public void setNavigationBar(String args, IApiModule.IJSCallback callback) {
        // A parse failure is logged and leaves rightItem null, so no button is added. For example,
        // {"rightItem":{"title":"Share","id":7}} adds a "Share" button that reports id 7.
        JSONObject rightItem = null;
        try {
            JSONObject params = new JSONObject(args);
            rightItem = params.optJSONObject("rightItem");
        } catch (Exception e) {
            MLog.error(this, e);
        }
        if (rightItem != null) {
            RightBtnInfo rightBtnInfo = new RightBtnInfo();
            String title = rightItem.optString("title");
            rightBtnInfo.title = title;
            // optInt returns 0 for a missing key, so an absent id reports 0 and an absent hidden
            // still shows the button; only hidden equal to 1 suppresses it.
            int id = rightItem.optInt("id");
            int hidden = rightItem.optInt("hidden");
            if (hidden != 1) {
                mIWebTitleView.addNewRightBtn(rightBtnInfo, new RightItemClickListener(WebTitlePresenter.this, callback, id));
            }
        }
    }
}
